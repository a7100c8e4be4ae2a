/*
 * Supplies a font as a DefaultImpl whose lowercase array holds one small-capital string per
 * letter, a at index 0 through z at index 25, while the uppercase array maps each capital to
 * itself.
 */
package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

/**
 * Small caps: lower case letters come out as small capitals.
 */
class SmallCaps(
    override var defaultImpl: DefaultImpl = DefaultImpl().apply {
        /**
         * The display name is written in the font's own letters.
         */
        name = "Sᴍᴀʟʟ Cᴀᴘꜱ"
        upsideDown = false
        /**
         * Small capital letters a to z (x has none and stays x).
         */
        lowercase = arrayOf(
            "ᴀ", "ʙ", "ᴄ", "ᴅ", "ᴇ", "ꜰ", "ɢ",
            "ʜ", "ɪ", "ᴊ", "ᴋ", "ʟ", "ᴍ", "ɴ",
            "ᴏ", "ᴘ", "ǫ", "ʀ", "ꜱ", "ᴛ", "ᴜ",
            "ᴠ", "ᴡ", "x", "ʏ", "ᴢ"
        )
        /**
         * Capitals stay plain capitals.
         */
        uppercase = arrayOf(
            "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z"
        )
    }
) : Font(defaultImpl)
