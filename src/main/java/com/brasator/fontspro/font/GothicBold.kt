/*
 * Declares a Font whose default style maps letters to code points outside the Basic Multilingual
 * Plane. Each entry is written as a UTF-16 surrogate pair. The uppercase and lowercase arrays form
 * one unbroken run of consecutive low surrogates, 52 in all. Unless a caller passes another
 * DefaultImpl, each instance builds its own from the default argument.
 */
package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

/**
 * The default expression runs on each construction, so instances never share this DefaultImpl or
 * its arrays.
 */
class GothicBold(
    override var defaultImpl: Font.DefaultImpl = Font.DefaultImpl().apply {
        /**
         * The name is built from the same surrogate pairs used in the arrays below. upsideDown is
         * not set in this block, unlike the other fonts, so it keeps the value DefaultImpl starts
         * with.
         */
        name = "\uD835\uDD72\uD835\uDD94\uD835\uDD99\uD835\uDD8D\uD835\uDD8E\uD835\uDD88"
        /**
         * Each entry is a single code point with String length 2. The low halves step by one from
         * DD6C at index 0 to DD85 at index 25, for 26 entries.
         */
        uppercase =
            arrayOf(
                "\uD835\uDD6C",
                "\uD835\uDD6D",
                "\uD835\uDD6E",
                "\uD835\uDD6F",
                "\uD835\uDD70",
                "\uD835\uDD71",
                "\uD835\uDD72",
                "\uD835\uDD73",
                "\uD835\uDD74",
                "\uD835\uDD75",
                "\uD835\uDD76",
                "\uD835\uDD77",
                "\uD835\uDD78",
                "\uD835\uDD79",
                "\uD835\uDD7A",
                "\uD835\uDD7B",
                "\uD835\uDD7C",
                "\uD835\uDD7D",
                "\uD835\uDD7E",
                "\uD835\uDD7F",
                "\uD835\uDD80",
                "\uD835\uDD81",
                "\uD835\uDD82",
                "\uD835\uDD83",
                "\uD835\uDD84",
                "\uD835\uDD85"
            )

        /**
         * Lowercase continues right after uppercase's DD85, from DD86 through DD9F. Index i holds
         * DD86 plus i, so index 2 is DD88 and index 25 is DD9F.
         */
        lowercase =
            arrayOf(
                "\uD835\uDD86",
                "\uD835\uDD87",
                "\uD835\uDD88",
                "\uD835\uDD89",
                "\uD835\uDD8A",
                "\uD835\uDD8B",
                "\uD835\uDD8C",
                "\uD835\uDD8D",
                "\uD835\uDD8E",
                "\uD835\uDD8F",
                "\uD835\uDD90",
                "\uD835\uDD91",
                "\uD835\uDD92",
                "\uD835\uDD93",
                "\uD835\uDD94",
                "\uD835\uDD95",
                "\uD835\uDD96",
                "\uD835\uDD97",
                "\uD835\uDD98",
                "\uD835\uDD99",
                "\uD835\uDD9A",
                "\uD835\uDD9B",
                "\uD835\uDD9C",
                "\uD835\uDD9D",
                "\uD835\uDD9E",
                "\uD835\uDD9F"
            )
    }
) : Font(defaultImpl)
