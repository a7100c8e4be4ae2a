/*
 * Declares a Font with a fixed default style. The style mixes escaped code points with a few plain
 * letters, and both cases use the same 26 single-char entries. There is no primary constructor, so
 * each secondary constructor delegates to Font on its own. The property initializer below runs
 * after that delegation, whichever constructor is called.
 */
package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

class Cute : Font {
    // Always the built-in style, whichever constructor is used
    override var defaultImpl: Font.DefaultImpl = Font.DefaultImpl().apply {
        name = "\u010Bu\u0163\u0454"
        upsideDown = false
        // The plain entries u, o, p, s, j, z and m sit at indices 6, 8, 9, 11, 16, 19 and 25. That
        // matches keyboard row order (q, w, e, r, t, y, u, …), as in Cross, not a to z.
        uppercase = arrayOf(
            "\u0566",
            "\u0270",
            "\u0454",
            "\u044F",
            "\u0163",
            "\u028F",
            "u",
            "\u0131",
            "o",
            "p",
            "\u0467",
            "s",
            "\u0500",
            "\u0493",
            "\u0262",
            "\u04BB",
            "j",
            "\u04A1",
            "\u029F",
            "z",
            "\u00D7",
            "\u010B",
            "\u03BD",
            "\u025E",
            "\u0148",
            "m",
        )
        // Identical to the uppercase array, entry for entry.
        lowercase = arrayOf(
            "\u0566",
            "\u0270",
            "\u0454",
            "\u044F",
            "\u0163",
            "\u028F",
            "u",
            "\u0131",
            "o",
            "p",
            "\u0467",
            "s",
            "\u0500",
            "\u0493",
            "\u0262",
            "\u04BB",
            "j",
            "\u04A1",
            "\u029F",
            "z",
            "\u00D7",
            "\u010B",
            "\u03BD",
            "\u025E",
            "\u0148",
            "m",
        )
    }

    /**
     * With no explicit delegation, this calls Font's no-argument constructor.
     */
    constructor()

    /**
     * The argument reaches only Font's constructor; Cute's own defaultImpl property is never
     * assigned from it.
     */
    constructor(defaultImpl: Font.DefaultImpl) : super(defaultImpl)

}
