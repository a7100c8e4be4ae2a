package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

class Wave(
    override var defaultImpl: DefaultImpl = DefaultImpl().apply {
        name = "w\u0303\u00e3v\u0303e\u0303"
        upsideDown = false
        /**
         * Alphabetical order a, b, c…; each entry is a letter plus combining tilde (length 2), except
         * o, a, n, which are precomposed (length 1).
         */
        lowercase = arrayOf(
            "\u00e3", "b\u0303", "c\u0303", "d\u0303", "e\u0303", "f\u0303", "g\u0303",
            "h\u0303", "i\u0303", "j\u0303", "k\u0303", "l\u0303", "m\u0303", "\u00f1",
            "\u00f5", "p\u0303", "q\u0303", "r\u0303", "s\u0303", "t\u0303", "u\u0303",
            "v\u0303", "w\u0303", "x\u0303", "y\u0303", "z\u0303"
        )
        /**
         * Same order and precomposed exceptions as lowercase.
         */
        uppercase = arrayOf(
            "\u00c3", "B\u0303", "C\u0303", "D\u0303", "E\u0303", "F\u0303", "G\u0303",
            "H\u0303", "I\u0303", "J\u0303", "K\u0303", "L\u0303", "M\u0303", "\u00d1",
            "\u00d5", "P\u0303", "Q\u0303", "R\u0303", "S\u0303", "T\u0303", "U\u0303",
            "V\u0303", "W\u0303", "X\u0303", "Y\u0303", "Z\u0303"
        )
    }
) : Font(defaultImpl)
