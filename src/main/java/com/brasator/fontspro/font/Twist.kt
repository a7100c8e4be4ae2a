/*
 * Supplies a font whose name and glyph tables are written as escapes and passed to Font through
 * the default DefaultImpl. Because both tables match, a letter yields the same string whichever
 * case table is consulted.
 */
package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

/**
 * The upper and lower tables are identical, with 26 entries that are each a single BMP code point.
 */
class Twist(
    override var defaultImpl: Font.DefaultImpl = Font.DefaultImpl().apply {
        name = "\u019A\u026F\u03B9\u0282\u019A"
        upsideDown = false
        /**
         * Edit both arrays together, since changing only one makes upper and lower case give
         * different output.
         */
        uppercase =
            arrayOf("\u03D9", "\u026F", "\u04BD", "\u027E", "\u019A", "\u10E7", "\u03C5", "\u03B9", "\u03C3", "\u03C1", "\u03B1", "\u0282", "\u0503", "\u03DD", "\u0260", "\u050B", "\u029D", "\u0199", "\u0285", "\u0225", "x", "\u0188", "\u028B", "\u10A6", "\u0273", "\u0271")
        lowercase =
            arrayOf("\u03D9", "\u026F", "\u04BD", "\u027E", "\u019A", "\u10E7", "\u03C5", "\u03B9", "\u03C3", "\u03C1", "\u03B1", "\u0282", "\u0503", "\u03DD", "\u0260", "\u050B", "\u029D", "\u0199", "\u0285", "\u0225", "x", "\u0188", "\u028B", "\u10A6", "\u0273", "\u0271")
    }
) : Font(defaultImpl)
