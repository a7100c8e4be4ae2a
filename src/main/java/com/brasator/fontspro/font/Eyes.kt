package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

class Eyes(
    override var defaultImpl: Font.DefaultImpl = Font.DefaultImpl().apply {
        name = "\u00EB\u00FF\u00EBs\u0308"
        upsideDown = false
        uppercase =
            arrayOf("\u00C4", "B\u0308", "C\u0308", "D\u0308", "\u00CB", "F\u0308", "G\u0308", "H\u0308", "\u00CF", "J\u0308", "K\u0308", "L\u0308", "M\u0308", "N\u0308", "\u00D6", "P\u0308", "Q\u0308", "R\u0308", "S\u0308", "T\u0308", "\u00DC", "V\u0308", "W\u0308", "X\u0308", "\u0178", "Z\u0308")
        /**
         * Same layout as uppercase, with single escaped chars at the same six indices.
         */
        lowercase =
            arrayOf("\u00E4", "b\u0308", "c\u0308", "d\u0308", "\u00EB", "f\u0308", "g\u0308", "h\u0308", "\u00EF", "j\u0308", "k\u0308", "l\u0308", "m\u0308", "n\u0308", "\u00F6", "p\u0308", "q\u0308", "r\u0308", "s\u0308", "t\u0308", "\u00FC", "v\u0308", "w\u0308", "x\u0308", "\u00FF", "z\u0308")
    }
) : Font(defaultImpl)
