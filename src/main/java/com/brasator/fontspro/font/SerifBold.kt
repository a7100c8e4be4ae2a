/*
 * Supplies a Font with mathematical bold italic letters, built from a DefaultImpl whose lowercase
 * and uppercase arrays map a–z and A–Z, 26 strings each.
 */
package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

class SerifBold(
    override var defaultImpl: DefaultImpl = DefaultImpl().apply {
        name = "𝑺𝒆𝒓𝒊𝒇"
        upsideDown = false
        /**
         * Each glyph lies outside the Basic Multilingual Plane, so every entry is a surrogate pair
         * of String length 2.
         */
        lowercase = arrayOf(
            "𝒂", "𝒃", "𝒄", "𝒅", "𝒆", "𝒇", "𝒈",
            "𝒉", "𝒊", "𝒋", "𝒌", "𝒍", "𝒎", "𝒏",
            "𝒐", "𝒑", "𝒒", "𝒓", "𝒔", "𝒕", "𝒖",
            "𝒗", "𝒘", "𝒙", "𝒚", "𝒛"
        )
        uppercase = arrayOf(
            "𝑨", "𝑩", "𝑪", "𝑫", "𝑬", "𝑭", "𝑮",
            "𝑯", "𝑰", "𝑱", "𝑲", "𝑳", "𝑴", "𝑵",
            "𝑶", "𝑷", "𝑸", "𝑹", "𝑺", "𝑻", "𝑼",
            "𝑽", "𝑾", "𝑿", "𝒀", "𝒁"
        )
    }
) : Font(defaultImpl)
