/*
 * Converts Theme objects to and from JSON objects with the keys name, label, authors, isNightTheme
 * and attributes, using Moshi. Reading matches each key against a fixed option list and decodes
 * its value with a delegate adapter built once in the constructor. It then creates the Theme by
 * reflection through a cached constructor. Writing emits all five keys in a fixed order.
 */
package com.brasator.fontspro.ime.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Moshi adapter for [Theme]. */
class ThemeJsonAdapter(moshi: Moshi) : JsonAdapter<Theme>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the branch
     * numbers in fromJson.
     */
    private val options = JsonReader.Options.of("name", "label", "authors", "isNightTheme", "attributes")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "authors"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isNightTheme")
    private val mapOfStringMapOfStringThemeValueAdapter = moshi.adapter<Map<String, Map<String, ThemeValue>>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, ThemeValue::class.java)
        ),
        emptySet(),
        "attributes"
    )
    /**
     * Volatile makes a cached constructor visible to other threads; concurrent first reads may
     * each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Theme>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Theme)"

    override fun fromJson(reader: JsonReader): Theme {
        var name: String? = null
        var label: String? = null
        var authors: List<String>? = null
        // This false is only a placeholder, because Kotlin's default-argument constructor ignores
        // it while bit 3 of mask stays set.
        var isNightTheme = false
        var attributes: Map<String, Map<String, ThemeValue>>? = null
        // Each set bit tells the constructor to use that parameter's default; bit 1 is label and
        // bit 3 is isNightTheme. For example, reading only label gives -1 and 0xfffffffd, which is
        // 0xfffffffd, so isNightTheme still gets its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any known key throws rather than being stored.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> authors = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authors", "authors", reader)
                3 -> {
                    isNightTheme = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNightTheme", "isNightTheme", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> attributes = mapOfStringMapOfStringThemeValueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The trailing Integer and marker parameters select the default-argument constructor that
        // takes the mask.
        val constructor = constructorRef ?: Theme::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            List::class.java,
            java.lang.Boolean.TYPE,
            Map::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // name, authors and attributes are required; label may stay null here because its mask bit
        // then remains set.
        return constructor.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            label,
            authors ?: throw Util.missingProperty("authors", "authors", reader),
            isNightTheme,
            attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Theme?) {
        // Null is rejected, so callers must wrap this adapter with nullSafe to write nullable
        // values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("authors")
        listOfStringAdapter.toJson(writer, value.authors)
        writer.name("isNightTheme")
        booleanAdapter.toJson(writer, value.isNightTheme)
        writer.name("attributes")
        mapOfStringMapOfStringThemeValueAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }
}
