/*
 * Keeps case, as its two tables differ, unlike Comic, Curly and Fairy.
 */
package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

/**
 * Serif italic, from the Unicode mathematical italic letters.
 */
class Serif(
    override var defaultImpl: DefaultImpl = DefaultImpl().apply {
        /**
         * Each of these letters lies outside the BMP, so it is a surrogate pair of String length
         * 2: the five-letter name has length 10, and every table entry but the one-char h has
         * length 2.
         */
        name = "𝑆𝑒𝑟𝑖𝑓"
        upsideDown = false
        /**
         * Mathematical italic a to z; h is U+210E, as the block leaves its slot empty.
         */
        lowercase = arrayOf(
            "𝑎", "𝑏", "𝑐", "𝑑", "𝑒", "𝑓", "𝑔",
            "ℎ", "𝑖", "𝑗", "𝑘", "𝑙", "𝑚", "𝑛",
            "𝑜", "𝑝", "𝑞", "𝑟", "𝑠", "𝑡", "𝑢",
            "𝑣", "𝑤", "𝑥", "𝑦", "𝑧"
        )
        /**
         * Mathematical italic A to Z, in the same order.
         */
        uppercase = arrayOf(
            "𝐴", "𝐵", "𝐶", "𝐷", "𝐸", "𝐹", "𝐺",
            "𝐻", "𝐼", "𝐽", "𝐾", "𝐿", "𝑀", "𝑁",
            "𝑂", "𝑃", "𝑄", "𝑅", "𝑆", "𝑇", "𝑈",
            "𝑉", "𝑊", "𝑋", "𝑌", "𝑍"
        )
    }
) : Font(defaultImpl)
