/*
 * Supplies the Fairy font's default tables and name; unlike the other fonts here it also sets
 * versionCodes to false. A DefaultImpl passed to the constructor replaces all of these.
 */
package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

class Fairy(
    override var defaultImpl: DefaultImpl = DefaultImpl().apply {
        /**
         * The name ends in a surrogate pair and joiner sequence, so its String length exceeds the
         * visible glyph count.
         */
        name = "\u13b0\u13af\u13a8\u13d2\u13bd\ud83e\uddda\u200d\u2640\ufe0f"
        upsideDown = false
        versionCodes = false
        /**
         * Entry i stands for the i-th letter, as in Normal; the 26 escapes are all distinct, so
         * each output glyph leads back to one letter.
         */
        lowercase = arrayOf(
            "\u13af", "\u13f0", "\u13e8", "\u13a0", "\u13ac", "\u13b0", "\u13b6",
            "\u13bb", "\u13a8", "\u13e0", "\u13e6", "\u13dd", "\u13b7", "\u13c1",
            "\u13be", "\u13e2", "\u13c5", "\u13d2", "\u13d5", "\u13bf", "\u13ec",
            "\u13c9", "\u13ef", "\u13b2", "\u13bd", "\u13c3"
        )
        /**
         * Same 26 glyphs as lowercase, so input case is lost in the output.
         */
        uppercase = arrayOf(
            "\u13af", "\u13f0", "\u13e8", "\u13a0", "\u13ac", "\u13b0", "\u13b6",
            "\u13bb", "\u13a8", "\u13e0", "\u13e6", "\u13dd", "\u13b7", "\u13c1",
            "\u13be", "\u13e2", "\u13c5", "\u13d2", "\u13d5", "\u13bf", "\u13ec",
            "\u13c9", "\u13ef", "\u13b2", "\u13bd", "\u13c3"
        )
    }
) : Font(defaultImpl)
