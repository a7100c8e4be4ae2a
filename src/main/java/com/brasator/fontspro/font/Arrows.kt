package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

/**
 * The default argument is evaluated on every construction, so each Arrows() gets its own
 * DefaultImpl, and changing one instance's arrays leaves the others alone.
 */
class Arrows(
    override var defaultImpl: Font.DefaultImpl = Font.DefaultImpl().apply {
        name = "a\u034Er\u034Er\u034Eo\u034Ew\u034Es\u034E"
        upsideDown = false
        /**
         * Both arrays run A to Z with 26 entries, so index 0 holds the A entry and index 25 the Z
         * entry. Each entry is two UTF-16 chars.
         */
        uppercase =
            arrayOf("A\u034E", "B\u034E", "C\u034E", "D\u034E", "E\u034E", "F\u034E", "G\u034E", "H\u034E", "I\u034E", "J\u034E", "K\u034E", "L\u034E", "M\u034E", "N\u034E", "O\u034E", "P\u034E", "Q\u034E", "R\u034E", "S\u034E", "T\u034E", "U\u034E", "V\u034E", "W\u034E", "X\u034E", "Y\u034E", "Z\u034E")
        lowercase =
            arrayOf("a\u034E", "b\u034E", "c\u034E", "d\u034E", "e\u034E", "f\u034E", "g\u034E", "h\u034E", "i\u034E", "j\u034E", "k\u034E", "l\u034E", "m\u034E", "n\u034E", "o\u034E", "p\u034E", "q\u034E", "r\u034E", "s\u034E", "t\u034E", "u\u034E", "v\u034E", "w\u034E", "x\u034E", "y\u034E", "z\u034E")
    }
) : Font(defaultImpl)
