/*
 * Supplies a Font that renders letters as circled glyphs, built from a DefaultImpl whose lowercase
 * and uppercase arrays each hold 26 strings, one per letter from a to z.
 */
package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

class Round(
    override var defaultImpl: DefaultImpl = DefaultImpl().apply {
        name = "ⓡⓞⓤⓝⓓ"
        upsideDown = false
        /**
         * Entries follow alphabetical order a, b, c…, so index 0 is ⓐ.
         */
        lowercase = arrayOf(
            "ⓐ", "ⓑ", "ⓒ", "ⓓ", "ⓔ", "ⓕ", "ⓖ",
            "ⓗ", "ⓘ", "ⓙ", "ⓚ", "ⓛ", "ⓜ", "ⓝ",
            "ⓞ", "ⓟ", "ⓠ", "ⓡ", "ⓢ", "ⓣ", "ⓤ",
            "ⓥ", "ⓦ", "ⓧ", "ⓨ", "ⓩ"
        )
        /**
         * Holds the same circled small letters as lowercase, so both cases produce identical
         * output.
         */
        uppercase = arrayOf(
            "ⓐ", "ⓑ", "ⓒ", "ⓓ", "ⓔ", "ⓕ", "ⓖ",
            "ⓗ", "ⓘ", "ⓙ", "ⓚ", "ⓛ", "ⓜ", "ⓝ",
            "ⓞ", "ⓟ", "ⓠ", "ⓡ", "ⓢ", "ⓣ", "ⓤ",
            "ⓥ", "ⓦ", "ⓧ", "ⓨ", "ⓩ"
        )
    }
) : Font(defaultImpl)
