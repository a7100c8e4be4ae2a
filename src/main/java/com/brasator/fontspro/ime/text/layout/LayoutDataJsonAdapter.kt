/*
 * Converts LayoutData to and from a JSON object with the keys type, name, direction, modifier and
 * arrangement, using one Moshi adapter per property type. fromJson collects each known key into a
 * local variable and skips unknown keys. It then builds the object through a constructor that
 * takes a bit mask and applies defaults for parameters whose bit stays set. The reflected
 * constructor is looked up on the first read and cached for later reads. toJson writes the same
 * five keys in a fixed order.
 */
package com.brasator.fontspro.ime.text.layout

import com.brasator.fontspro.ime.text.key.FlorisKeyData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [LayoutData], reading and writing its type, name, direction, modifier and
 * arrangement.
 */
@Suppress("SpellCheckingInspection")
class LayoutDataJsonAdapter(moshi: Moshi) : JsonAdapter<LayoutData>() {
    /**
     * The order of these names sets the indices that selectName returns, so case 0 is type and
     * case 4 is arrangement; reordering them changes which variable each value lands in.
     */
    private val options = JsonReader.Options.of("type", "name", "direction", "modifier", "arrangement")

    /**
     * The third argument is the property name that Moshi uses in its error messages.
     */
    private val layoutTypeAdapter = moshi.adapter<LayoutType>(LayoutType::class.java, emptySet(), "type")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "modifier")
    private val listOfListOfFlorisKeyDataAdapter = moshi.adapter<List<List<FlorisKeyData>>>(
        Types.newParameterizedType(
            List::class.java, Types.newParameterizedType(
                List::class.java, FlorisKeyData::class.java
            )
        ), emptySet(), "arrangement"
    )

    /**
     * Volatile makes a cached constructor visible to other threads; if two threads race, both
     * resolve the same constructor and either result can be kept.
     */
    @Volatile
    private var constructorRef: Constructor<LayoutData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LayoutData)".length.let { StringBuilder(it) }
        .append("GeneratedJsonAdapter(")
        .append("LayoutData")
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): LayoutData {
        reader.beginObject()
        var type: LayoutType? = null
        var name: String? = null
        var direction: String? = null
        var modifier: String? = null
        var arrangement: List<List<FlorisKeyData>>? = null
        // Starting at -1 sets every bit, so each defaultable parameter takes its default unless
        // its bit is cleared; after arrangement is read the mask becomes -1 and not 0x10, which is
        // -17.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = layoutTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )

                2 -> direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "direction", "direction", reader
                )

                // A JSON null is accepted here, while the other properties throw on null.
                3 -> modifier = nullableStringAdapter.fromJson(reader)
                4 -> {
                    arrangement = listOfListOfFlorisKeyDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "arrangement", "arrangement", reader
                    )
                    // Clearing bit 4 tells the defaults constructor that arrangement was supplied
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()

        // Reflection runs only on the first call; later calls reuse constructorRef.
        var constructor = constructorRef
        if (constructor == null) {
            constructor = LayoutData::class.java.getDeclaredConstructor(
                LayoutType::class.java, String::class.java, String::class.java, String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }
        // Absent required keys throw here, after the whole object has been read; the final null
        // fills the DefaultConstructorMarker slot.
        return constructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            direction ?: throw Util.missingProperty("direction", "direction", reader),
            modifier, arrangement, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: LayoutData?) {
        // Null is rejected, so callers must use nullSafe() to write an absent layout.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        layoutTypeAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("direction")
        stringAdapter.toJson(writer, value.direction)
        writer.name("modifier")
        nullableStringAdapter.toJson(writer, value.modifier)
        writer.name("arrangement")
        listOfListOfFlorisKeyDataAdapter.toJson(writer, value.arrangement)
        writer.endObject()
    }
}
