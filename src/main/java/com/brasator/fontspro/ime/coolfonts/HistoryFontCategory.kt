/*
 * A single-entry enum whose text form swaps underscores for " & ", so FONT_HISTORY prints as "FONT
 * & HISTORY". fromString reverses this and uppercases the result before calling valueOf.
 */
package com.brasator.fontspro.ime.coolfonts

import android.annotation.SuppressLint

import java.util.Locale

enum class HistoryFontCategory {
    FONT_HISTORY;

    override fun toString(): String {
        return super.toString().replace("_", " & ")
    }
        companion object {
            @SuppressLint("DefaultLocale")
            fun fromString(string: String): HistoryFontCategory {
                // A string that matches no entry after conversion makes valueOf throw
                // IllegalArgumentException.
                return valueOf(string.replace(" & ", "_").uppercase(Locale.getDefault()))
            }
    }
}
