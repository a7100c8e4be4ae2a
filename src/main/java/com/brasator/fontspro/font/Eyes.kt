package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

class Eyes(
    override var defaultImpl: Font.DefaultImpl = Font.DefaultImpl().apply {
        name = "\u00EB\u00FF\u00EBs\u0308"
        upsideDown = false
        /**
         * A precomposed code point is used where one exists and a letter plus U+0308 elsewhere, so
         * entries are one or two chars and look-alike forms compare unequal as Strings.
         */
        uppercase =
            arrayOf("Q\u0308", "W\u0308", "\u00CB", "R\u0308", "T\u0308", "\u0178", "\u00DC", "\u00CF", "\u00D6", "P\u0308", "\u00C4", "S\u0308", "D\u0308", "F\u0308", "G\u0308", "H\u0308", "J\u0308", "K\u0308", "L\u0308", "Z\u0308", "X\u0308", "C\u0308", "V\u0308", "B\u0308", "N\u0308", "M\u0308")
        /**
         * This table keeps the same sequence and the same precomposed positions as uppercase.
         */
        lowercase =
            arrayOf("q\u0308", "w\u0308", "\u00EB", "r\u0308", "t\u0308", "\u00FF", "\u00FC", "\u00EF", "\u00F6", "p\u0308", "\u00E4", "s\u0308", "d\u0308", "f\u0308", "g\u0308", "h\u0308", "j\u0308", "k\u0308", "l\u0308", "z\u0308", "x\u0308", "c\u0308", "v\u0308", "b\u0308", "n\u0308", "m\u0308")
    }
) : Font(defaultImpl)
