/*
 * A value type for the active subtype; as a data class, two subtypes are equal when locale and
 * mode match.
 */
package com.brasator.fontspro.ime.core

import android.view.inputmethod.InputMethodSubtype

/**
 * The keyboard's subtype as the system reports it (res/xml/method.xml): its locale, e.g. "en_US",
 * and its mode, "keyboard".
 */
data class Subtype(val locale: String, val mode: String) {
    companion object {
        val DEFAULT = Subtype("en_US", "keyboard")

        /**
         * Reads InputMethodSubtype.getLocale, which the platform deprecates, hence the
         * suppression.
         */
        @Suppress("DEPRECATION")
        fun fromInputMethodSubtype(subtype: InputMethodSubtype?): Subtype {
            return if (subtype == null) DEFAULT else Subtype(subtype.locale, subtype.mode)
        }
    }
}
