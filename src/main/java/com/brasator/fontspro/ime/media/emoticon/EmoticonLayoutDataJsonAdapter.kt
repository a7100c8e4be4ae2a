/*
 * Maps EmoticonLayoutData to and from a JSON object with keys type, name, direction and
 * arrangement, where arrangement is a list of rows of EmoticonKeyData. The three string fields
 * share one String adapter and are required on read. arrangement is optional, so fromJson clears
 * its mask bit only when the key is present, and the cached default-argument constructor supplies
 * a default otherwise. Each row's keys go through the adapter Moshi resolves for EmoticonKeyData.
 */
package com.brasator.fontspro.ime.media.emoticon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EmoticonLayoutDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EmoticonLayoutData>() {
  public override fun toString(): String {
    // 40 equals the length of GeneratedJsonAdapter(EmoticonLayoutData): 21 + 18 + 1.
    val result = StringBuilder(40)
    result.append("GeneratedJsonAdapter(").append("EmoticonLayoutData").append(')')
    return result.toString()
  }

  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "direction",
      "arrangement")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  /**
   * The nested parameterized type lets Moshi resolve the element type inside each row rather than
   * treating it as a raw list.
   */
  private val listOfListOfEmoticonKeyDataAdapter: JsonAdapter<List<List<EmoticonKeyData>>> =
      moshi.adapter<List<List<EmoticonKeyData>>>(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(List::class.java, EmoticonKeyData::class.java)), emptySet(),
      "arrangement")

  @Volatile
  private var constructorRef: Constructor<EmoticonLayoutData>? = null

  public override fun fromJson(reader: JsonReader): EmoticonLayoutData {
    var type: String? = null
    var name: String? = null
    var direction: String? = null
    var arrangement: List<List<EmoticonKeyData>>? = null
    // Only bit 3 is ever cleared. Bits 0 to 2 stay set, but those fields are checked for null
    // before construction.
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
          // type was not null.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          // name was not null.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          // direction was not null.
          direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
              "direction", reader)
        }
        3 -> {
          // arrangement was not null.
          arrangement = listOfListOfEmoticonKeyDataAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("arrangement", "arrangement", reader)
          // 0xfffffff7 clears bit 3, turning -1 into -9, so the constructor keeps the parsed
          // arrangement.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    run {
      var localConstructorRef = constructorRef
      val constructor: Constructor<EmoticonLayoutData> = localConstructorRef ?:
          EmoticonLayoutData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
        this.constructorRef = it
        localConstructorRef = it
      }
      // Arguments are evaluated left to right, so if name and direction are both missing, the
      // error names name. A missing arrangement is passed as null and replaced by its default.
      return constructor.newInstance(type ?: throw Util.missingProperty("type", "type", reader),
          name ?: throw Util.missingProperty("name", "name", reader), direction ?: throw
          Util.missingProperty("direction", "direction", reader), arrangement, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: EmoticonLayoutData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All four keys are always written, and arrangement is included even when it holds its
    // default.
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("direction")
    stringAdapter.toJson(writer, value.direction)
    writer.name("arrangement")
    listOfListOfEmoticonKeyDataAdapter.toJson(writer, value.arrangement)
    writer.endObject()
  }
}
