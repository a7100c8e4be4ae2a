/*
 * Converts layout kinds to and from the lower case names in layout files, using English case rules
 * whatever the device language.
 */
package com.brasator.fontspro.ime.text.layout

import java.util.Locale

/**
 * The kind of keyboard a layout file describes; "characters" is the letters keyboard.
 */
enum class LayoutType {
    CHARACTERS;

    override fun toString(): String {
        return super.toString().lowercase(Locale.ENGLISH)
    }

    companion object {
        fun fromString(string: String): LayoutType {
            // Any case is accepted; an unknown name throws from valueOf.
            return valueOf(string.uppercase(Locale.ENGLISH))
        }
    }
}
