/*
 * Converts EmojiKeyData to and from a JSON object with keys codePoints, label and popup, passing
 * each value to a Moshi adapter fetched once at construction. fromJson collects the fields,
 * records in a bit mask which optional ones it saw, and builds the result through a cached
 * default-argument constructor. toJson writes all three keys in a fixed order.
 */
package com.brasator.fontspro.ime.media.emoji

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EmojiKeyDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EmojiKeyData>() {
  public override fun toString(): String {
    // 34 is exactly the length of GeneratedJsonAdapter(EmojiKeyData): 21 + 12 + 1 characters.
    val result = StringBuilder(34)
    result.append("GeneratedJsonAdapter(").append("EmojiKeyData").append(')')
    return result.toString()
  }

  /**
   * The when branches in fromJson match these indexes, so the order matters; any other key selects
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("codePoints", "label", "popup")

  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "codePoints")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "label")

  private val mutableListOfEmojiKeyDataAdapter: JsonAdapter<List<EmojiKeyData>> =
      moshi.adapter<List<EmojiKeyData>>(Types.newParameterizedType(List::class.java,
      EmojiKeyData::class.java), emptySet(), "popup")

  /**
   * Volatile so other threads see a cached constructor; if two threads race, the lookup only runs
   * twice.
   */
  @Volatile
  private var constructorRef: Constructor<EmojiKeyData>? = null

  public override fun fromJson(reader: JsonReader): EmojiKeyData {
    var codePoints: List<Int>? = null
    var label: String? = null
    var popup: List<EmojiKeyData>? = null
    // A set bit means the constructor uses that parameter's default. Reading label clears bit 1
    // and reading popup clears bit 2, so with both present the mask is -1 and 0xfffffffd and
    // 0xfffffffb = -7.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // codePoints was not null.
          codePoints = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codePoints",
              "codePoints", reader)
        }
        1 -> {
          // label was not null.
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // popup was not null.
          popup = mutableListOfEmojiKeyDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "popup", "popup", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    run {
      var localConstructorRef = constructorRef
      val constructor: Constructor<EmojiKeyData> = localConstructorRef ?:
          EmojiKeyData::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
        this.constructorRef = it
        localConstructorRef = it
      }
      // A missing codePoints throws, while a missing label or popup is passed as null and replaced
      // by its default through the mask; the final null fills the DefaultConstructorMarker slot.
      return constructor.newInstance(codePoints ?: throw Util.missingProperty("codePoints",
          "codePoints", reader), label, popup, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: EmojiKeyData?) {
    // Null is rejected rather than written; wrapping the adapter with nullSafe allows it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("codePoints")
    listOfIntAdapter.toJson(writer, value.codePoints)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("popup")
    mutableListOfEmojiKeyDataAdapter.toJson(writer, value.popup)
    writer.endObject()
  }
}
