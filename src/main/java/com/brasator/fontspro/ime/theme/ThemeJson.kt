/*
 * Stores a theme in a serializable form whose attribute values are plain strings. toTheme parses
 * each string with ThemeValue.fromString, and fromTheme turns each ThemeValue back into text with
 * toString.
 */
package com.brasator.fontspro.ime.theme

import com.brasator.fontspro.ime.extension.Asset

class ThemeJson(
    override val name: String,
    override val label: String = name,
    override val authors: List<String>,
    private val isNightTheme: Boolean = false,
    private val attributes: Map<String, Map<String, String>>
) : Asset {

    fun toTheme(): Theme {
        // Both map levels are rebuilt, so group and attribute keys keep their names and only the
        // leaf values change type.
        val attributes = attributes.mapValues { it.value.mapValues { v -> ThemeValue.fromString(v.value) } }
        return Theme(name, label, authors, isNightTheme, attributes)
    }

    companion object {
        fun fromTheme(theme: Theme): ThemeJson {
            val name = theme.name
            val label = theme.label
            val authors = theme.authors
            val isNightTheme = theme.isNightTheme
            val attributes = theme.attributes
            val convertedAttributes = attributes.map { (k, m) -> k to m.mapValues { it.value.toString() } }.toMap()
            return ThemeJson(name, label, authors, isNightTheme, convertedAttributes)
        }
    }
}
