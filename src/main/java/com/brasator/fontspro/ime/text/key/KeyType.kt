/*
 * Key kinds with lower case text names, plus a Moshi adapter that uses that form.
 */
package com.brasator.fontspro.ime.text.key

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

/**
 * What a key is: a character it types, an editing key (delete, enter), a modifier (shift) or a
 * function (switching between the keyboard's panels).
 */
enum class KeyType {
    CHARACTER,
    ENTER_EDITING,
    FUNCTION,
    MODIFIER;

    override fun toString(): String {
        // Locale.ENGLISH keeps the case change independent of the device locale, so names
        // containing an i survive a Turkish locale.
        return super.toString().lowercase(Locale.ENGLISH)
    }

    companion object {
        fun fromString(string: String): KeyType {
            // An unknown name throws IllegalArgumentException from valueOf.
            return valueOf(string.uppercase(Locale.ENGLISH))
        }
    }
}

/**
 * Reads and writes a [KeyType] in a layout file as its lower case name, e.g. "enter_editing".
 */
class KeyTypeAdapter {
    @ToJson
    fun toJson(enum: KeyType): String {
        return enum.toString()
    }

    @FromJson
    fun fromJson(raw: String): KeyType {
        return KeyType.fromString(raw)
    }
}
