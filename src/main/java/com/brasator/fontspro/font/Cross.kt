/*
 * Declares a Font whose default style appends the same two escapes to every letter. The uppercase
 * and lowercase arrays hold identical lowercase entries, so both cases share one set of entries.
 * The entries are ordered by keyboard rows rather than by alphabet. A caller-supplied DefaultImpl
 * replaces this built-in one.
 */
package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

/**
 * The default DefaultImpl is built anew on each construction, so instances never share arrays.
 */
class Cross(
    override var defaultImpl: Font.DefaultImpl = Font.DefaultImpl().apply {
        name = "c\u0353\u033Dr\u0353\u033Do\u0353\u033Ds\u0353\u033Ds\u0353\u033D"
        upsideDown = false
        /**
         * Entries follow keyboard row order (q, w, e, r, t, y, u, i, o, p, a, s, …, n, m) rather
         * than a to z. So index 0 holds q, index 10 holds a and index 25 holds m.
         */
        uppercase =
            arrayOf("q\u0353\u033D", "w\u0353\u033D", "e\u0353\u033D", "r\u0353\u033D", "t\u0353\u033D", "y\u0353\u033D", "u\u0353\u033D", "i\u0353\u033D", "o\u0353\u033D", "p\u0353\u033D", "a\u0353\u033D", "s\u0353\u033D", "d\u0353\u033D", "f\u0353\u033D", "g\u0353\u033D", "h\u0353\u033D", "j\u0353\u033D", "k\u0353\u033D", "l\u0353\u033D", "z\u0353\u033D", "x\u0353\u033D", "c\u0353\u033D", "v\u0353\u033D", "b\u0353\u033D", "n\u0353\u033D", "m\u0353\u033D")
        /**
         * Repeats the uppercase array entry for entry, in the same keyboard order.
         */
        lowercase =
            arrayOf("q\u0353\u033D", "w\u0353\u033D", "e\u0353\u033D", "r\u0353\u033D", "t\u0353\u033D", "y\u0353\u033D", "u\u0353\u033D", "i\u0353\u033D", "o\u0353\u033D", "p\u0353\u033D", "a\u0353\u033D", "s\u0353\u033D", "d\u0353\u033D", "f\u0353\u033D", "g\u0353\u033D", "h\u0353\u033D", "j\u0353\u033D", "k\u0353\u033D", "l\u0353\u033D", "z\u0353\u033D", "x\u0353\u033D", "c\u0353\u033D", "v\u0353\u033D", "b\u0353\u033D", "n\u0353\u033D", "m\u0353\u033D")
    }
) : Font(defaultImpl)
