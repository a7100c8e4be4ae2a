/*
 * Reads and writes EmoticonKeyData as a JSON object with icon and meaning keys, using String and
 * List<String> adapters fetched once from Moshi. Both keys are optional on read: each key found
 * clears a mask bit, and a cached default-argument constructor fills in defaults for the keys not
 * seen. Unknown keys are skipped.
 */
package com.brasator.fontspro.ime.media.emoticon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EmoticonKeyDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EmoticonKeyData>() {
  public override fun toString(): String {
    // 37 is the length of GeneratedJsonAdapter(EmoticonKeyData): 21 + 15 + 1.
    val result = StringBuilder(37)
    result.append("GeneratedJsonAdapter(").append("EmoticonKeyData").append(')')
    return result.toString()
  }

  private val options: JsonReader.Options = JsonReader.Options.of("icon", "meaning")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "icon")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "meaning")

  @Volatile
  private var constructorRef: Constructor<EmoticonKeyData>? = null

  public override fun fromJson(reader: JsonReader): EmoticonKeyData {
    var icon: String? = null
    var meaning: List<String>? = null
    // Bit 0 is icon and bit 1 is meaning. An object with only icon leaves the mask at -2, so
    // meaning takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws instead of counting as absent, and a repeated key
        // overwrites the earlier value.
        0 -> {
          // icon was not null.
          icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // meaning was not null.
          meaning = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meaning",
              "meaning", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    run {
      var localConstructorRef = constructorRef
      val constructor: Constructor<EmoticonKeyData> = localConstructorRef ?:
          EmoticonKeyData::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
        this.constructorRef = it
        localConstructorRef = it
      }
      // The constructor ignores a null icon or meaning because that field's mask bit is still set,
      // and it uses the default instead.
      return constructor.newInstance(icon, meaning, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: EmoticonKeyData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written, in the same order as the options list.
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("meaning")
    listOfStringAdapter.toJson(writer, value.meaning)
    writer.endObject()
  }
}
