/*
 * Reads any JSON object into a new LayoutTypeAdapter by skipping every member, because the type
 * has no serialized properties. When writing, it always emits an empty object.
 */
package com.brasator.fontspro.ime.text.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi JSON adapter for [LayoutTypeAdapter], which has no serialized properties.
 */
class LayoutTypeAdapterJsonAdapter(moshi: Moshi) : JsonAdapter<LayoutTypeAdapter>() {
    /**
     * With no names, selectName can only return -1, so every key in the object is skipped.
     */
    private val options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(LayoutTypeAdapter)".length.let { StringBuilder(it) }
        .append("GeneratedJsonAdapter(")
        .append("LayoutTypeAdapter")
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): LayoutTypeAdapter {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Whatever the input held, the result is a new instance with default state.
        return LayoutTypeAdapter()
    }

    /**
     * Null is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: LayoutTypeAdapter?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
