package com.brasator.fontspro.ime.text.layout

import com.brasator.fontspro.ime.text.key.FlorisKeyData
import com.squareup.moshi.JsonClass

/**
 * A keyboard layout as its JSON asset holds it: the rows of keys in [arrangement], top row first.
 * Moshi reads it through [LayoutDataJsonAdapter].
 */
@JsonClass(generateAdapter = true)
data class LayoutData(
    val type: LayoutType,
    val name: String,
    val direction: String,
    val modifier: String?,
    val arrangement: List<List<FlorisKeyData>> = listOf()
)
