/*
 * Moshi adapter that passes both directions to LayoutType's own string conversions.
 */
package com.brasator.fontspro.ime.text.layout

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Reads and writes a [LayoutType] in a layout file as its lower case name, e.g. "characters".
 */
class LayoutTypeAdapter {
    @ToJson
    fun toJson(enum: LayoutType): String {
        return enum.toString()
    }

    @FromJson
    fun fromJson(raw: String): LayoutType {
        // A name that is no LayoutType throws, failing the whole layout read.
        return LayoutType.fromString(raw)
    }
}
