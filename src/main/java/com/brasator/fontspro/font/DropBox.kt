package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

/**
 * The default argument is evaluated per construction, giving each instance a fresh DefaultImpl.
 */
class DropBox(
    override var defaultImpl: Font.DefaultImpl = Font.DefaultImpl().apply {
        name = "D\u20e3r\u20e3o\u20e3p\u20e3 B\u20e3o\u20e3x\u20e3"
        upsideDown = false
        uppercase =
            arrayOf("A\u20e3", "B\u20e3", "C\u20e3", "D\u20e3", "E\u20e3", "F\u20e3", "G\u20e3", "H\u20e3", "I\u20e3", "J\u20e3", "K\u20e3", "L\u20e3", "M\u20e3", "N\u20e3", "O\u20e3", "P\u20e3", "Q\u20e3", "R\u20e3", "S\u20e3", "T\u20e3", "U\u20e3", "V\u20e3", "W\u20e3", "X\u20e3", "Y\u20e3", "Z\u20e3")
        lowercase =
            arrayOf("a\u20e3", "b\u20e3", "c\u20e3", "d\u20e3", "e\u20e3", "f\u20e3", "g\u20e3", "h\u20e3", "i\u20e3", "j\u20e3", "k\u20e3", "l\u20e3", "m\u20e3", "n\u20e3", "o\u20e3", "p\u20e3", "q\u20e3", "r\u20e3", "s\u20e3", "t\u20e3", "u\u20e3", "v\u20e3", "w\u20e3", "x\u20e3", "y\u20e3", "z\u20e3")
    }
) : Font(defaultImpl)
