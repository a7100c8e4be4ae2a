/*
 * Chooses the keyboard mode from the input type class of the focused field; fromEditorInfo never
 * returns PHONE2.
 */
package com.brasator.fontspro.ime.text.keyboard

import android.text.InputType
import android.view.inputmethod.EditorInfo

/**
 * What the field being typed in asks for: letters, digits or a phone number (PHONE2 is the phone
 * pad's second page).
 */
enum class KeyboardMode {
    CHARACTERS,
    NUMERIC,
    PHONE,
    PHONE2;

    companion object {
        fun fromEditorInfo(info: EditorInfo?): KeyboardMode {
            // A null EditorInfo counts as type 0 and gives CHARACTERS. The mask drops flags and
            // variations, so a number password still gives NUMERIC.
            return when ((info?.inputType ?: 0) and InputType.TYPE_MASK_CLASS) {
                InputType.TYPE_CLASS_NUMBER -> NUMERIC
                InputType.TYPE_CLASS_PHONE -> PHONE
                else -> CHARACTERS
            }
        }
    }
}
