/*
 * Supplies the Curly font's default tables: 26 escaped glyphs, entry i standing for the i-th
 * letter as in Normal, the same list for both cases. A DefaultImpl passed to the constructor takes
 * the place of these defaults.
 */
package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

class Curly(
    override var defaultImpl: DefaultImpl = DefaultImpl().apply {
        /**
         * Five BMP escapes, so the name's String length equals its five visible characters.
         */
        name = "\u1348\u13ec\u13d2\u13dd\u13a9"
        upsideDown = false
        /**
         * All 26 entries are distinct single characters, so each glyph maps back to exactly one
         * position.
         */
        lowercase = arrayOf(
            "\u13a4", "\u13c7", "\u13cb", "\u13d2", "\u13d6", "\u13a9", "\u13ec",
            "\u13a5", "\u13a7", "\u13ae", "\u13d7", "\u13d5", "\u13b4", "\u13a6",
            "\u13b6", "\u13c2", "\u13e0", "\u13e6", "\u13dd", "\u135a", "\u1300",
            "\u1348", "\u13c9", "\u13f0", "\u13c1", "\u13b7"
        )
        /**
         * Duplicate of lowercase; changing only one table would make output depend on input case.
         */
        uppercase = arrayOf(
            "\u13a4", "\u13c7", "\u13cb", "\u13d2", "\u13d6", "\u13a9", "\u13ec",
            "\u13a5", "\u13a7", "\u13ae", "\u13d7", "\u13d5", "\u13b4", "\u13a6",
            "\u13b6", "\u13c2", "\u13e0", "\u13e6", "\u13dd", "\u135a", "\u1300",
            "\u1348", "\u13c9", "\u13f0", "\u13c1", "\u13b7"
        )
    }
) : Font(defaultImpl)
