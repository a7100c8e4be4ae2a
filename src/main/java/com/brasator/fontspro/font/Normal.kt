/*
 * Gives the identity tables: entry i of lowercase is the i-th letter and entry i of uppercase is
 * its capital, the layout the other fonts' tables follow by position. Unlike Comic, Curly and
 * Fairy, the two cases differ, so case survives.
 */
package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

/**
 * The plain font: every letter comes out as it is typed.
 */
class Normal(
    override var defaultImpl: DefaultImpl = DefaultImpl().apply {
        name = "Normal"
        upsideDown = false
        /**
         * Plain a to z: each letter types as itself.
         */
        lowercase = arrayOf(
            "a", "b", "c", "d", "e", "f", "g",
            "h", "i", "j", "k", "l", "m", "n",
            "o", "p", "q", "r", "s", "t", "u",
            "v", "w", "x", "y", "z"
        )
        /**
         * Plain A to Z.
         */
        uppercase = arrayOf(
            "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z"
        )
    }
) : Font(defaultImpl)
