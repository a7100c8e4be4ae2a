/*
 * Turns theme attribute strings into typed values and back. fromString tries the reference pattern
 * first, then the colour pattern, then the two boolean words. Anything else is kept unchanged.
 * Each case's toString writes its string form, and Adapter hands both directions to Moshi.
 */
package com.brasator.fontspro.ime.theme

import android.graphics.Color
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * One value of a theme attribute, written in a theme's JSON as a string:
 * "@group/attr" a [Reference] to another attribute, "#RRGGBB" or "#AARRGGBB" a [SolidColor],
 * "true"/"false" an [OnOff], and anything else kept as it is ([Other]).
 * [fromString] and [toString] are inverse.
 */
sealed class ThemeValue {

    data class Reference(val group: String, val attr: String) : ThemeValue() {
        override fun toString(): String = "@$group/$attr"
    }

    data class SolidColor(val color: Int) : ThemeValue() {
        /**
         * Always eight upper case hex digits including alpha, e.g. 0x80FFFFFF gives "#80FFFFFF".
         */
        override fun toString(): String = String.format("#%08X", color)

        /**
         * Black on a light colour, white on a dark one; [isAlt] gives the same half transparent,
         * for secondary text.
         */
        fun complimentaryTextColor(isAlt: Boolean = false): SolidColor {
            // Alpha is ignored. For example, pure red gives 0.299 × 255 ≈ 76, not above 150, so
            // the text is white.
            val luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)
            val textColor = if (luminance > 150) Color.BLACK else Color.WHITE
            // The alternative keeps black or white but sets alpha to 0x80, e.g. white becomes
            // 0x80FFFFFF.
            return SolidColor(if (isAlt) (textColor and 0x00FFFFFF) or 0x80000000.toInt() else textColor)
        }
    }

    data class OnOff(val state: Boolean) : ThemeValue() {
        override fun toString(): String = state.toString()
    }

    data class Other(val rawValue: String) : ThemeValue() {
        override fun toString(): String = rawValue
    }

    /** This value as a colour; a value that is no colour gives transparent. */
    fun toSolidColor(): SolidColor = this as? SolidColor ?: SolidColor(Color.TRANSPARENT)

    companion object {
        private val REFERENCE_REGEX = """^@([a-zA-Z0-9_]+)/([a-zA-Z0-9_:]+)$""".toRegex()
        private val COLOR_REGEX = """^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$""".toRegex()

        fun fromString(str: String): ThemeValue {
            // Tried first; the two patterns can never both match, since one needs a leading '@'
            // and the other '#'.
            REFERENCE_REGEX.matchEntire(str)?.let {
                return Reference(it.groupValues[1], it.groupValues[2])
            }
            if (COLOR_REGEX.matches(str)) {
                val hex = str.substring(1)
                // Six digits get an opaque FF prepended, e.g. "#336699" gives 0xFF336699. Parsing
                // as Long and then calling toInt keeps the 32 bits, so an alpha above 7F gives a
                // negative Int instead of an overflow error.
                val argb = java.lang.Long.parseLong(if (hex.length == 6) "FF$hex" else hex, 16).toInt()
                return SolidColor(argb)
            }
            // Only these exact lower case words become OnOff; "True" is kept as Other.
            return when (str) {
                "true" -> OnOff(true)
                "false" -> OnOff(false)
                else -> Other(str)
            }
        }
    }

    /** Moshi adapter: a ThemeValue is a JSON string. */
    class Adapter {
        @FromJson
        fun fromJson(str: String): ThemeValue = fromString(str)

        @ToJson
        fun toJson(value: ThemeValue): String = value.toString()
    }
}
