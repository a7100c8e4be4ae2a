/*
 * Supplies the Comic font's default tables, where entry i stands for the i-th letter as in
 * Normal's tables, so the first entry serves a and A alike. Plain ASCII entries need not match
 * their letter: the entry for g is U and the entry for z is M. A DefaultImpl passed to the
 * constructor replaces these defaults.
 */
package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

/**
 * Both case tables hold the same 26 entries in the same order.
 */
class Comic(
    override var defaultImpl: Font.DefaultImpl = Font.DefaultImpl().apply {
        /**
         * Five escaped chars, each a single BMP code point, so the name's String length is 5.
         */
        name = "\u03FE\u0424M\u0142\u03FE"
        upsideDown = false
        /**
         * This table mixes plain ASCII letters with non-ASCII code points, but every entry is a
         * single BMP code point, so one char.
         */
        uppercase = arrayOf(
            "\u01EA",
            "\u0428",
            "\u039E",
            "\u042F",
            "\u0422",
            "\u040F",
            "U",
            "\u0142",
            "\u0424",
            "P",
            "\u039B",
            "S",
            "\u00D0",
            "\u0166",
            "G",
            "H",
            "J",
            "\u041A",
            "\u0141",
            "Z",
            "\u0416",
            "\u03FE",
            "V",
            "\u0411",
            "\u041B",
            "M"
        )
        /**
         * This table is identical to uppercase, so edit both together to keep them matching.
         */
        lowercase = arrayOf(
            "\u01EA",
            "\u0428",
            "\u039E",
            "\u042F",
            "\u0422",
            "\u040F",
            "U",
            "\u0142",
            "\u0424",
            "P",
            "\u039B",
            "S",
            "\u00D0",
            "\u0166",
            "G",
            "H",
            "J",
            "\u041A",
            "\u0141",
            "Z",
            "\u0416",
            "\u03FE",
            "V",
            "\u0411",
            "\u041B",
            "M"
        )
    }
) : Font(defaultImpl)
