/*
 * Maps Android input types to the kinds of field a key can be limited to, and reads and writes
 * those kinds in layout files as lower case names.
 */
package com.brasator.fontspro.ime.text.key

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

/**
 * The kind of text field a key is shown for: ALL keys always show, the others only while the
 * editor's input type is of that kind (e.g. "@" for an e-mail address, "/" for an address).
 */
enum class KeyVariation {
    ALL,
    EMAIL_ADDRESS,
    NORMAL,
    PASSWORD,
    URI;

    override fun toString(): String {
        return super.toString().lowercase(Locale.ENGLISH)
    }

    companion object {
        fun fromString(string: String): KeyVariation {
            // Locale.ENGLISH avoids device-locale case rules; an unknown name throws
            // IllegalArgumentException.
            return valueOf(string.uppercase(Locale.ENGLISH))
        }

        /**
         * The variation of the field being typed in: a text field's variation, NORMAL for any
         * other field or none.
         */
        fun fromEditorInfo(info: EditorInfo?): KeyVariation {
            val inputType = info?.inputType ?: return NORMAL
            // Infix and binds tighter than !=, so this compares the class bits. For example, a
            // number field (class 2) returns NORMAL even with a password variation.
            if (inputType and InputType.TYPE_MASK_CLASS != InputType.TYPE_CLASS_TEXT) {
                return NORMAL
            }
            // The variation bits select the kind. For example, 0x81 (text class 1 with variation
            // 0x80) gives PASSWORD, and a plain text field with variation 0 gives NORMAL.
            return when (inputType and InputType.TYPE_MASK_VARIATION) {
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS -> EMAIL_ADDRESS
                InputType.TYPE_TEXT_VARIATION_URI -> URI
                InputType.TYPE_TEXT_VARIATION_PASSWORD,
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD -> PASSWORD
                else -> NORMAL
            }
        }
    }
}

/**
 * Reads and writes a [KeyVariation] in a layout file as its lower case name, e.g. "email_address".
 */
class KeyVariationAdapter {
    @ToJson
    fun toJson(enum: KeyVariation): String {
        return enum.toString()
    }

    @FromJson
    fun fromJson(raw: String): KeyVariation {
        return KeyVariation.fromString(raw)
    }
}
