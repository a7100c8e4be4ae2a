/*
 * Supplies three fixed catalogues of text styles as fresh mutable lists of Font objects, and each
 * method only builds literals without reading or computing anything. Every element follows one
 * recipe: create a throwaway Font, take its defaultImpl, set name, upsideDown, sometimes
 * versionCodes and two 26-slot arrays inside apply, then wrap the result in a new Font. The object
 * holds no state, so the three methods can be called in any order and any number of times, and
 * each call yields new lists, Font objects and arrays. Several styles are defined word for word in
 * more than one list, so an edit to a shared style must be repeated in each copy.
 */
package com.brasator.fontspro.font

import com.brasator.fontspro.base.Font

/**
 * Singleton with no fields. The three methods differ only in which Font definitions they list and
 * in what order, and none of them calls another.
 */
object FontsManager {

    /**
     * Returns nine Fonts in declaration order, which is the order a caller indexing the list sees.
     * Because mutableListOf and arrayOf run anew on every call, a caller may add, remove or
     * reorder items, or overwrite array slots, without changing what the next call returns.
     */
    fun getFontsList(): MutableList<Font> {
        // Each element is built the same way. apply runs the block with defaultImpl as receiver
        // and returns that same object, which is then passed to the Font constructor. The Font()
        // created only to reach defaultImpl is not kept.
        return mutableListOf(
            Font(Font().defaultImpl.apply {
                // The name is spelled with entries from this style's own arrays, so it shows the
                // style rendering itself. The same definition appears again in
                // getMarshmallowFontsList.
                name = "\u1455O\u15f0I\u1455"
                // This flag is set explicitly on every style in all three lists, so no style here
                // relies on the value defaultImpl starts with.
                upsideDown = false
                // Set to false here. A few later styles leave this field unassigned, so it keeps
                // whatever value defaultImpl starts with.
                versionCodes = false
                uppercase = arrayOf(
                    "\u15e9", "\u15f7", "\u1455", "\u15ea", "\u15f4",
                    "\u15b4", "\u161c", "\u157c", "I", "\u148d",
                    "K", "\u14aa", "\u15f0", "\u144e", "O",
                    "\u146d", "\u146b", "\u1587", "\u054f", "T",
                    "\u144c", "\u142f", "\u15ef", "\u166d", "Y",
                    "\u1614"
                )
                // Identical, entry for entry, to the uppercase array, so this style has no case
                // difference between its two arrays. Because it comes from a separate arrayOf
                // call, it is still a distinct array object.
                lowercase = arrayOf(
                    "\u15e9", "\u15f7", "\u1455", "\u15ea", "\u15f4",
                    "\u15b4", "\u161c", "\u157c", "I", "\u148d",
                    "K", "\u14aa", "\u15f0", "\u144e", "O",
                    "\u146d", "\u146b", "\u1587", "\u054f", "T",
                    "\u144c", "\u142f", "\u15ef", "\u166d", "Y",
                    "\u1614"
                )
            }),
            Font(Font().defaultImpl.apply {
                // Starts with five entries taken from this style's arrays and ends with further
                // characters that appear in neither array.
                name = "\u13b0\u13af\u13a8\u13d2\u13bd\ud83e\uddda\u200d\u2640\ufe0f"
                upsideDown = false
                versionCodes = false
                // Also holds 26 entries, each a single escape, and both arrays contain the same
                // set.
                uppercase = arrayOf(
                    "\u13af", "\u13f0", "\u13e8", "\u13a0", "\u13ac",
                    "\u13b0", "\u13b6", "\u13bb", "\u13a8", "\u13e0",
                    "\u13e6", "\u13dd", "\u13b7", "\u13c1", "\u13be",
                    "\u13e2", "\u13c5", "\u13d2", "\u13d5", "\u13bf",
                    "\u13ec", "\u13c9", "\u13ef", "\u13b2", "\u13bd",
                    "\u13c3"
                )
                lowercase = arrayOf(
                    "\u13af", "\u13f0", "\u13e8", "\u13a0", "\u13ac",
                    "\u13b0", "\u13b6", "\u13bb", "\u13a8", "\u13e0",
                    "\u13e6", "\u13dd", "\u13b7", "\u13c1", "\u13be",
                    "\u13e2", "\u13c5", "\u13d2", "\u13d5", "\u13bf",
                    "\u13ec", "\u13c9", "\u13ef", "\u13b2", "\u13bd",
                    "\u13c3"
                )
            }),
            Font(Font().defaultImpl.apply {
                // The first five units come from this style's arrays, but the trailing escape is
                // not one of its entries. Duplicated verbatim in getMarshmallowFontsList.
                name = "\u1645\u160e\u1587\u1490\u01b3\ufe0f"
                upsideDown = false
                versionCodes = false
                // Mixes escapes with a few plain letters kept at their own alphabet positions, O
                // in slot 15 and X in slot 24, which confirms the slot order.
                uppercase = arrayOf(
                    "\u15e3", "\u1656", "\u1645", "\u1643", "\u1653",
                    "\u15b4", "\u161c", "\u157c", "\ua646", "\u148d",
                    "\u041a", "\u1490", "\u164f", "\u1641", "O",
                    "\u1548", "\u154b", "\u1587", "\u1511", "\u01ae",
                    "\u1640", "\u160e", "\u164e", "X", "\u01b3",
                    "\u1513"
                )
                lowercase = arrayOf(
                    "\u15e3", "\u1656", "\u1645", "\u1643", "\u1653",
                    "\u15b4", "\u161c", "\u157c", "\ua646", "\u148d",
                    "\u041a", "\u1490", "\u164f", "\u1641", "O",
                    "\u1548", "\u154b", "\u1587", "\u1511", "\u01ae",
                    "\u1640", "\u160e", "\u164e", "X", "\u01b3",
                    "\u1513"
                )
            }),
            Font(Font().defaultImpl.apply {
                // Each name unit is a surrogate pair that matches the start of an entry below, but
                // without the one-unit suffix the entries carry.
                name = "\ud83c\udd52\ud83c\udd58\ud83c\udd61\ud83c\udd52\ud83c\udd5b\ud83c\udd54\ud83c\udd62"
                upsideDown = false
                versionCodes = false
                // Every entry is a surrogate pair followed by the same one-unit suffix, so each
                // slot is three UTF-16 units long rather than one.
                uppercase = arrayOf(
                    "\ud83c\udd50\ufe0e", "\ud83c\udd51\ufe0e", "\ud83c\udd52\ufe0e", "\ud83c\udd53\ufe0e", "\ud83c\udd54\ufe0e",
                    "\ud83c\udd55\ufe0e", "\ud83c\udd56\ufe0e", "\ud83c\udd57\ufe0e", "\ud83c\udd58\ufe0e", "\ud83c\udd59\ufe0e",
                    "\ud83c\udd5a\ufe0e", "\ud83c\udd5b\ufe0e", "\ud83c\udd5c\ufe0e", "\ud83c\udd5d\ufe0e", "\ud83c\udd5e\ufe0e",
                    "\ud83c\udd5f\ufe0e", "\ud83c\udd60\ufe0e", "\ud83c\udd61\ufe0e", "\ud83c\udd62\ufe0e", "\ud83c\udd63\ufe0e",
                    "\ud83c\udd64\ufe0e", "\ud83c\udd65\ufe0e", "\ud83c\udd66\ufe0e", "\ud83c\udd67\ufe0e", "\ud83c\udd68\ufe0e",
                    "\ud83c\udd69\ufe0e"
                )
                // Holds the same strings as the uppercase array.
                lowercase = arrayOf(
                    "\ud83c\udd50\ufe0e", "\ud83c\udd51\ufe0e", "\ud83c\udd52\ufe0e", "\ud83c\udd53\ufe0e", "\ud83c\udd54\ufe0e",
                    "\ud83c\udd55\ufe0e", "\ud83c\udd56\ufe0e", "\ud83c\udd57\ufe0e", "\ud83c\udd58\ufe0e", "\ud83c\udd59\ufe0e",
                    "\ud83c\udd5a\ufe0e", "\ud83c\udd5b\ufe0e", "\ud83c\udd5c\ufe0e", "\ud83c\udd5d\ufe0e", "\ud83c\udd5e\ufe0e",
                    "\ud83c\udd5f\ufe0e", "\ud83c\udd60\ufe0e", "\ud83c\udd61\ufe0e", "\ud83c\udd62\ufe0e", "\ud83c\udd63\ufe0e",
                    "\ud83c\udd64\ufe0e", "\ud83c\udd65\ufe0e", "\ud83c\udd66\ufe0e", "\ud83c\udd67\ufe0e", "\ud83c\udd68\ufe0e",
                    "\ud83c\udd69\ufe0e"
                )
            }),
            Font(Font().defaultImpl.apply {
                // Four units taken from this style's arrays, followed by a two-unit tail found in
                // neither array. Repeated as the last element of getMarshmallowFontsList.
                name = "\u013f\u2661\u0474\u0190\u2764\ufe0f"
                upsideDown = false
                versionCodes = false
                // Plain D, F, S, Y and Z sit in slots 4, 6, 19, 25 and 26, again matching alphabet
                // order, while the remaining slots hold escapes.
                uppercase = arrayOf(
                    "\u15e9", "\u00df", "\u0187", "D", "\u0190",
                    "F", "\u0193", "\u0124", "\u012a", "\u0134",
                    "\u04a0", "\u013f", "\u15f0", "\u144e", "\u2661",
                    "\u1e56", "\u04a8", "\u0154", "S", "\u0166",
                    "\u01b1", "\u0474", "\u0460", "\u04fe", "Y",
                    "Z"
                )
                lowercase = arrayOf(
                    "\u15e9", "\u00df", "\u0187", "D", "\u0190",
                    "F", "\u0193", "\u0124", "\u012a", "\u0134",
                    "\u04a0", "\u013f", "\u15f0", "\u144e", "\u2661",
                    "\u1e56", "\u04a8", "\u0154", "S", "\u0166",
                    "\u01b1", "\u0474", "\u0460", "\u04fe", "Y",
                    "Z"
                )
            }),
            Font(Font().defaultImpl.apply {
                // Each letter of the name is followed by the same two-escape suffix the entries
                // use. The space is left bare, and one more escape ends the name. This definition
                // is repeated first in getFontsKitkatList.
                name = "B\u035c\u0361o\u035c\u0361o\u035c\u0361m\u035c\u0361 S\u035c\u0361k\u035c\u0361y\u035c\u0361\ufe0f"
                upsideDown = false
                versionCodes = false
                // Each entry is the plain capital letter followed by the same two escapes, which
                // makes the slot order visible: A in slot 1 through Z in slot 26.
                uppercase = arrayOf(
                    "A\u035c\u0361", "B\u035c\u0361", "C\u035c\u0361", "D\u035c\u0361", "E\u035c\u0361",
                    "F\u035c\u0361", "G\u035c\u0361", "H\u035c\u0361", "I\u035c\u0361", "J\u035c\u0361",
                    "K\u035c\u0361", "L\u035c\u0361", "M\u035c\u0361", "N\u035c\u0361", "O\u035c\u0361",
                    "P\u035c\u0361", "Q\u035c\u0361", "R\u035c\u0361", "S\u035c\u0361", "T\u035c\u0361",
                    "U\u035c\u0361", "V\u035c\u0361", "W\u035c\u0361", "X\u035c\u0361", "Y\u035c\u0361",
                    "Z\u035c\u0361"
                )
                // Unlike the styles above, this array differs from the uppercase one. It uses the
                // same suffix but on the lowercase letters a to z.
                lowercase = arrayOf(
                    "a\u035c\u0361", "b\u035c\u0361", "c\u035c\u0361", "d\u035c\u0361", "e\u035c\u0361",
                    "f\u035c\u0361", "g\u035c\u0361", "h\u035c\u0361", "i\u035c\u0361", "j\u035c\u0361",
                    "k\u035c\u0361", "l\u035c\u0361", "m\u035c\u0361", "n\u035c\u0361", "o\u035c\u0361",
                    "p\u035c\u0361", "q\u035c\u0361", "r\u035c\u0361", "s\u035c\u0361", "t\u035c\u0361",
                    "u\u035c\u0361", "v\u035c\u0361", "w\u035c\u0361", "x\u035c\u0361", "y\u035c\u0361",
                    "z\u035c\u0361"
                )
            }),
            Font(Font().defaultImpl.apply {
                // Built from entries of this style's own arrays, joined by the same one-unit
                // separator each entry ends with. The last piece has no separator. This definition
                // also appears in both other lists.
                name = "\ud83c\uddf8\u200a\ud83c\uddf5\u200a\ud83c\uddea\u200a\ud83c\udde8\u200a\ud83c\uddee\u200a\ud83c\udde6\u200a\ud83c\uddf1"
                // versionCodes is never assigned in this style, so it keeps defaultImpl's value,
                // unlike the styles before it in this list.
                upsideDown = false
                // Each entry is a surrogate pair plus one trailing unit, three UTF-16 units per
                // slot, with the same pattern in both arrays.
                uppercase = arrayOf(
                    "\ud83c\udde6\u200a", "\ud83c\udde7\u200a", "\ud83c\udde8\u200a", "\ud83c\udde9\u200a", "\ud83c\uddea\u200a",
                    "\ud83c\uddeb\u200a", "\ud83c\uddec\u200a", "\ud83c\udded\u200a", "\ud83c\uddee\u200a", "\ud83c\uddef\u200a",
                    "\ud83c\uddf0\u200a", "\ud83c\uddf1\u200a", "\ud83c\uddf2\u200a", "\ud83c\uddf3\u200a", "\ud83c\uddf4\u200a",
                    "\ud83c\uddf5\u200a", "\ud83c\uddf6\u200a", "\ud83c\uddf7\u200a", "\ud83c\uddf8\u200a", "\ud83c\uddf9\u200a",
                    "\ud83c\uddfa\u200a", "\ud83c\uddfb\u200a", "\ud83c\uddfc\u200a", "\ud83c\uddfd\u200a", "\ud83c\uddfe\u200a",
                    "\ud83c\uddff\u200a"
                )
                lowercase = arrayOf(
                    "\ud83c\udde6\u200a", "\ud83c\udde7\u200a", "\ud83c\udde8\u200a", "\ud83c\udde9\u200a", "\ud83c\uddea\u200a",
                    "\ud83c\uddeb\u200a", "\ud83c\uddec\u200a", "\ud83c\udded\u200a", "\ud83c\uddee\u200a", "\ud83c\uddef\u200a",
                    "\ud83c\uddf0\u200a", "\ud83c\uddf1\u200a", "\ud83c\uddf2\u200a", "\ud83c\uddf3\u200a", "\ud83c\uddf4\u200a",
                    "\ud83c\uddf5\u200a", "\ud83c\uddf6\u200a", "\ud83c\uddf7\u200a", "\ud83c\uddf8\u200a", "\ud83c\uddf9\u200a",
                    "\ud83c\uddfa\u200a", "\ud83c\uddfb\u200a", "\ud83c\uddfc\u200a", "\ud83c\uddfd\u200a", "\ud83c\uddfe\u200a",
                    "\ud83c\uddff\u200a"
                )
            }),
            Font(Font().defaultImpl.apply {
                // Each letter of the name carries the single-escape suffix used by this style's
                // entries. The same definition recurs in the other two lists.
                name = "S\u0338l\u0338a\u0338s\u0338h\u0338"
                // As in the previous style, versionCodes is left at defaultImpl's value.
                upsideDown = false
                // Each slot holds a plain capital plus one escape, A to Z in order.
                uppercase = arrayOf(
                    "A\u0338", "B\u0338", "C\u0338", "D\u0338", "E\u0338",
                    "F\u0338", "G\u0338", "H\u0338", "I\u0338", "J\u0338",
                    "K\u0338", "L\u0338", "M\u0338", "N\u0338", "O\u0338",
                    "P\u0338", "Q\u0338", "R\u0338", "S\u0338", "T\u0338",
                    "U\u0338", "V\u0338", "W\u0338", "X\u0338", "Y\u0338",
                    "Z\u0338"
                )
                // Holds lowercase letters with the same suffix, so this style keeps a case
                // difference between its arrays.
                lowercase = arrayOf(
                    "a\u0338", "b\u0338", "c\u0338", "d\u0338", "e\u0338",
                    "f\u0338", "g\u0338", "h\u0338", "i\u0338", "j\u0338",
                    "k\u0338", "l\u0338", "m\u0338", "n\u0338", "o\u0338",
                    "p\u0338", "q\u0338", "r\u0338", "s\u0338", "t\u0338",
                    "u\u0338", "v\u0338", "w\u0338", "x\u0338", "y\u0338",
                    "z\u0338"
                )
            }),
            Font(Font().defaultImpl.apply {
                // Each letter carries the two-escape suffix of the entries. This definition is
                // repeated in getMarshmallowFontsList.
                name = "S\u0346\u033ak\u0346\u033ay\u0346\u033al\u0346\u033ai\u0346\u033an\u0346\u033ae\u0346\u033a"
                upsideDown = false
                versionCodes = false
                // Every slot holds the capital letter followed by the same two escapes.
                uppercase = arrayOf(
                    "A\u0346\u033a", "B\u0346\u033a", "C\u0346\u033a", "D\u0346\u033a", "E\u0346\u033a",
                    "F\u0346\u033a", "G\u0346\u033a", "H\u0346\u033a", "I\u0346\u033a", "J\u0346\u033a",
                    "K\u0346\u033a", "L\u0346\u033a", "M\u0346\u033a", "N\u0346\u033a", "O\u0346\u033a",
                    "P\u0346\u033a", "Q\u0346\u033a", "R\u0346\u033a", "S\u0346\u033a", "T\u0346\u033a",
                    "U\u0346\u033a", "V\u0346\u033a", "W\u0346\u033a", "X\u0346\u033a", "Y\u0346\u033a",
                    "Z\u0346\u033a"
                )
                // The lowercase counterpart, with an identical suffix. This is the last of the
                // nine elements, at index 8 of the returned list.
                lowercase = arrayOf(
                    "a\u0346\u033a", "b\u0346\u033a", "c\u0346\u033a", "d\u0346\u033a", "e\u0346\u033a",
                    "f\u0346\u033a", "g\u0346\u033a", "h\u0346\u033a", "i\u0346\u033a", "j\u0346\u033a",
                    "k\u0346\u033a", "l\u0346\u033a", "m\u0346\u033a", "n\u0346\u033a", "o\u0346\u033a",
                    "p\u0346\u033a", "q\u0346\u033a", "r\u0346\u033a", "s\u0346\u033a", "t\u0346\u033a",
                    "u\u0346\u033a", "v\u0346\u033a", "w\u0346\u033a", "x\u0346\u033a", "y\u0346\u033a",
                    "z\u0346\u033a"
                )
            })
        )
    }

    /**
     * Returns five Fonts. The three at indexes 0, 1 and 2 repeat definitions from getFontsList
     * word for word, and the last two appear only here. Like the other methods, it builds fresh
     * objects on every call.
     */
    fun getFontsKitkatList(): MutableList<Font> {
        // Every element is constructed by its own calls here rather than taken from getFontsList,
        // so a change to a shared style must be made in each method.
        return mutableListOf(
            Font(Font().defaultImpl.apply {
                // Same definition as the style of the same name in getFontsList.
                name = "B\u035c\u0361o\u035c\u0361o\u035c\u0361m\u035c\u0361 S\u035c\u0361k\u035c\u0361y\u035c\u0361\ufe0f"
                upsideDown = false
                versionCodes = false
                uppercase = arrayOf(
                    "A\u035c\u0361", "B\u035c\u0361", "C\u035c\u0361", "D\u035c\u0361", "E\u035c\u0361",
                    "F\u035c\u0361", "G\u035c\u0361", "H\u035c\u0361", "I\u035c\u0361", "J\u035c\u0361",
                    "K\u035c\u0361", "L\u035c\u0361", "M\u035c\u0361", "N\u035c\u0361", "O\u035c\u0361",
                    "P\u035c\u0361", "Q\u035c\u0361", "R\u035c\u0361", "S\u035c\u0361", "T\u035c\u0361",
                    "U\u035c\u0361", "V\u035c\u0361", "W\u035c\u0361", "X\u035c\u0361", "Y\u035c\u0361",
                    "Z\u035c\u0361"
                )
                lowercase = arrayOf(
                    "a\u035c\u0361", "b\u035c\u0361", "c\u035c\u0361", "d\u035c\u0361", "e\u035c\u0361",
                    "f\u035c\u0361", "g\u035c\u0361", "h\u035c\u0361", "i\u035c\u0361", "j\u035c\u0361",
                    "k\u035c\u0361", "l\u035c\u0361", "m\u035c\u0361", "n\u035c\u0361", "o\u035c\u0361",
                    "p\u035c\u0361", "q\u035c\u0361", "r\u035c\u0361", "s\u035c\u0361", "t\u035c\u0361",
                    "u\u035c\u0361", "v\u035c\u0361", "w\u035c\u0361", "x\u035c\u0361", "y\u035c\u0361",
                    "z\u035c\u0361"
                )
            }),
            Font(Font().defaultImpl.apply {
                // Appears in all three lists, and versionCodes is again left unassigned.
                name = "\ud83c\uddf8\u200a\ud83c\uddf5\u200a\ud83c\uddea\u200a\ud83c\udde8\u200a\ud83c\uddee\u200a\ud83c\udde6\u200a\ud83c\uddf1"
                upsideDown = false
                uppercase = arrayOf(
                    "\ud83c\udde6\u200a", "\ud83c\udde7\u200a", "\ud83c\udde8\u200a", "\ud83c\udde9\u200a", "\ud83c\uddea\u200a",
                    "\ud83c\uddeb\u200a", "\ud83c\uddec\u200a", "\ud83c\udded\u200a", "\ud83c\uddee\u200a", "\ud83c\uddef\u200a",
                    "\ud83c\uddf0\u200a", "\ud83c\uddf1\u200a", "\ud83c\uddf2\u200a", "\ud83c\uddf3\u200a", "\ud83c\uddf4\u200a",
                    "\ud83c\uddf5\u200a", "\ud83c\uddf6\u200a", "\ud83c\uddf7\u200a", "\ud83c\uddf8\u200a", "\ud83c\uddf9\u200a",
                    "\ud83c\uddfa\u200a", "\ud83c\uddfb\u200a", "\ud83c\uddfc\u200a", "\ud83c\uddfd\u200a", "\ud83c\uddfe\u200a",
                    "\ud83c\uddff\u200a"
                )
                lowercase = arrayOf(
                    "\ud83c\udde6\u200a", "\ud83c\udde7\u200a", "\ud83c\udde8\u200a", "\ud83c\udde9\u200a", "\ud83c\uddea\u200a",
                    "\ud83c\uddeb\u200a", "\ud83c\uddec\u200a", "\ud83c\udded\u200a", "\ud83c\uddee\u200a", "\ud83c\uddef\u200a",
                    "\ud83c\uddf0\u200a", "\ud83c\uddf1\u200a", "\ud83c\uddf2\u200a", "\ud83c\uddf3\u200a", "\ud83c\uddf4\u200a",
                    "\ud83c\uddf5\u200a", "\ud83c\uddf6\u200a", "\ud83c\uddf7\u200a", "\ud83c\uddf8\u200a", "\ud83c\uddf9\u200a",
                    "\ud83c\uddfa\u200a", "\ud83c\uddfb\u200a", "\ud83c\uddfc\u200a", "\ud83c\uddfd\u200a", "\ud83c\uddfe\u200a",
                    "\ud83c\uddff\u200a"
                )
            }),
            Font(Font().defaultImpl.apply {
                // Same definition as in the other two lists, including leaving versionCodes
                // unassigned.
                name = "S\u0338l\u0338a\u0338s\u0338h\u0338"
                upsideDown = false
                uppercase = arrayOf(
                    "A\u0338", "B\u0338", "C\u0338", "D\u0338", "E\u0338",
                    "F\u0338", "G\u0338", "H\u0338", "I\u0338", "J\u0338",
                    "K\u0338", "L\u0338", "M\u0338", "N\u0338", "O\u0338",
                    "P\u0338", "Q\u0338", "R\u0338", "S\u0338", "T\u0338",
                    "U\u0338", "V\u0338", "W\u0338", "X\u0338", "Y\u0338",
                    "Z\u0338"
                )
                lowercase = arrayOf(
                    "a\u0338", "b\u0338", "c\u0338", "d\u0338", "e\u0338",
                    "f\u0338", "g\u0338", "h\u0338", "i\u0338", "j\u0338",
                    "k\u0338", "l\u0338", "m\u0338", "n\u0338", "o\u0338",
                    "p\u0338", "q\u0338", "r\u0338", "s\u0338", "t\u0338",
                    "u\u0338", "v\u0338", "w\u0338", "x\u0338", "y\u0338",
                    "z\u0338"
                )
            }),
            Font(Font().defaultImpl.apply {
                // The letters carry the uppercase suffix and are followed by a surrogate pair
                // found in neither array. Like every style after the first in this list, it leaves
                // versionCodes at defaultImpl's value.
                name = "S\u0324\u032eM\u0324\u032eI\u0324\u032eL\u0324\u032eE\u0324\u032e\ud83d\ude0a"
                upsideDown = false
                // Each slot holds a capital letter with a two-escape suffix that the lowercase
                // array does not use.
                uppercase = arrayOf(
                    "A\u0324\u032e", "B\u0324\u032e", "C\u0324\u032e", "D\u0324\u032e", "E\u0324\u032e",
                    "F\u0324\u032e", "G\u0324\u032e", "H\u0324\u032e", "I\u0324\u032e", "J\u0324\u032e",
                    "K\u0324\u032e", "L\u0324\u032e", "M\u0324\u032e", "N\u0324\u032e", "O\u0324\u032e",
                    "P\u0324\u032e", "Q\u0324\u032e", "R\u0324\u032e", "S\u0324\u032e", "T\u0324\u032e",
                    "U\u0324\u032e", "V\u0324\u032e", "W\u0324\u032e", "X\u0324\u032e", "Y\u0324\u032e",
                    "Z\u0324\u032e"
                )
                // Uses a different suffix from the uppercase array. Slots 19 and 26 start with an
                // escape instead of a plain letter and carry only the second suffix unit, so
                // entries here are not all the same length.
                lowercase = arrayOf(
                    "a\u030c\u0308", "b\u030c\u0308", "c\u030c\u0308", "d\u030c\u0308", "e\u030c\u0308",
                    "f\u030c\u0308", "g\u030c\u0308", "h\u030c\u0308", "i\u030c\u0308", "j\u030c\u0308",
                    "k\u030c\u0308", "l\u030c\u0308", "m\u030c\u0308", "n\u030c\u0308", "o\u030c\u0308",
                    "p\u030c\u0308", "q\u030c\u0308", "r\u030c\u0308", "\u0161\u0308", "t\u030c\u0308",
                    "u\u030c\u0308", "v\u030c\u0308", "w\u030c\u0308", "x\u030c\u0308", "y\u030c\u0308",
                    "\u017e\u0308"
                )
            }),
            Font(Font().defaultImpl.apply {
                // Lowercase letters with the entries' suffix, followed by two surrogate pairs
                // outside the arrays.
                name = "s\u0311\u0308a\u0311\u0308d\u0311\u0308\ud83d\ude1e\ud83d\udc94"
                upsideDown = false
                // Filled with lowercase letters plus the suffix, the same 26 strings as the
                // lowercase array, so the two arrays are equal entry for entry.
                uppercase = arrayOf(
                    "a\u0311\u0308", "b\u0311\u0308", "c\u0311\u0308", "d\u0311\u0308", "e\u0311\u0308",
                    "f\u0311\u0308", "g\u0311\u0308", "h\u0311\u0308", "i\u0311\u0308", "j\u0311\u0308",
                    "k\u0311\u0308", "l\u0311\u0308", "m\u0311\u0308", "n\u0311\u0308", "o\u0311\u0308",
                    "p\u0311\u0308", "q\u0311\u0308", "r\u0311\u0308", "s\u0311\u0308", "t\u0311\u0308",
                    "u\u0311\u0308", "v\u0311\u0308", "w\u0311\u0308", "x\u0311\u0308", "y\u0311\u0308",
                    "z\u0311\u0308"
                )
                // Belongs to the last element of this list, at index 4.
                lowercase = arrayOf(
                    "a\u0311\u0308", "b\u0311\u0308", "c\u0311\u0308", "d\u0311\u0308", "e\u0311\u0308",
                    "f\u0311\u0308", "g\u0311\u0308", "h\u0311\u0308", "i\u0311\u0308", "j\u0311\u0308",
                    "k\u0311\u0308", "l\u0311\u0308", "m\u0311\u0308", "n\u0311\u0308", "o\u0311\u0308",
                    "p\u0311\u0308", "q\u0311\u0308", "r\u0311\u0308", "s\u0311\u0308", "t\u0311\u0308",
                    "u\u0311\u0308", "v\u0311\u0308", "w\u0311\u0308", "x\u0311\u0308", "y\u0311\u0308",
                    "z\u0311\u0308"
                )
            })
        )
    }

    /**
     * Returns eight Fonts. The first two appear only here, and the remaining six repeat
     * definitions from getFontsList in a different order. As with the other methods, every call
     * builds new lists and objects.
     */
    fun getMarshmallowFontsList(): MutableList<Font> {
        // Index positions here do not line up with getFontsList, so code that picks a style by
        // index must know which list it holds.
        return mutableListOf(
            Font(Font().defaultImpl.apply {
                // Spelled with entries from this style's own arrays: one from the uppercase array
                // first, then five from the lowercase array.
                name = "\ud835\udcae\ud835\udcb8\ud835\udcc7\ud835\udcbe\ud835\udcc5\ud835\udcc9"
                upsideDown = false
                versionCodes = false
                // Most slots are surrogate pairs, but some hold a single escape. Entries therefore
                // vary between one and two UTF-16 units, so code must not assume a fixed width per
                // slot.
                uppercase = arrayOf(
                    "\ud835\udc9c", "\u212c", "\ud835\udc9e", "\ud835\udc9f", "\u2130",
                    "\u2131", "\ud835\udca2", "\u210b", "\u2110", "\ud835\udca5",
                    "\ud835\udca6", "\u2112", "\u2133", "\ud835\udca9", "\ud835\udcaa",
                    "\ud835\udcab", "\ud835\udcac", "\u211b", "\ud835\udcae", "\ud835\udcaf",
                    "\ud835\udcb0", "\ud835\udcb1", "\ud835\udcb2", "\ud835\udcb3", "\ud835\udcb4",
                    "\ud835\udcb5"
                )
                // Differs from the uppercase array in every slot and again mixes one-unit and
                // two-unit entries.
                lowercase = arrayOf(
                    "\ud835\udcb6", "\ud835\udcb7", "\ud835\udcb8", "\ud835\udcb9", "\u212f",
                    "\ud835\udcbb", "\u210a", "\ud835\udcbd", "\ud835\udcbe", "\ud835\udcbf",
                    "\ud835\udcc0", "\ud835\udcc1", "\ud835\udcc2", "\ud835\udcc3", "\u2134",
                    "\ud835\udcc5", "\ud835\udcc6", "\ud835\udcc7", "\ud835\udcc8", "\ud835\udcc9",
                    "\ud835\udcca", "\ud835\udccb", "\ud835\udccc", "\ud835\udccd", "\ud835\udcce",
                    "\ud835\udccf"
                )
            }),
            Font(Font().defaultImpl.apply {
                // As in the style above, the name is assembled from this style's own entries: one
                // uppercase followed by six lowercase.
                name = "\ud835\udd46\ud835\udd66\ud835\udd65\ud835\udd5d\ud835\udd5a\ud835\udd5f\ud835\udd56"
                upsideDown = false
                versionCodes = false
                // Shows the same mix of surrogate pairs and single escapes as the previous style,
                // so slot length again varies.
                uppercase = arrayOf(
                    "\ud835\udd38", "\ud835\udd39", "\u2102", "\ud835\udd3b", "\ud835\udd3c",
                    "\ud835\udd3d", "\ud835\udd3e", "\u210d", "\ud835\udd40", "\ud835\udd41",
                    "\ud835\udd42", "\ud835\udd43", "\ud835\udd44", "\u2115", "\ud835\udd46",
                    "\u2119", "\u211a", "\u211d", "\ud835\udd4a", "\ud835\udd4b",
                    "\ud835\udd4c", "\ud835\udd4d", "\ud835\udd4e", "\ud835\udd4f", "\ud835\udd50",
                    "\u2124"
                )
                // All 26 lowercase slots here are surrogate pairs, unlike the uppercase array.
                lowercase = arrayOf(
                    "\ud835\udd52", "\ud835\udd53", "\ud835\udd54", "\ud835\udd55", "\ud835\udd56",
                    "\ud835\udd57", "\ud835\udd58", "\ud835\udd59", "\ud835\udd5a", "\ud835\udd5b",
                    "\ud835\udd5c", "\ud835\udd5d", "\ud835\udd5e", "\ud835\udd5f", "\ud835\udd60",
                    "\ud835\udd61", "\ud835\udd62", "\ud835\udd63", "\ud835\udd64", "\ud835\udd65",
                    "\ud835\udd66", "\ud835\udd67", "\ud835\udd68", "\ud835\udd69", "\ud835\udd6a",
                    "\ud835\udd6b"
                )
            }),
            Font(Font().defaultImpl.apply {
                // Same definition as the first style of getFontsList.
                name = "\u1455O\u15f0I\u1455"
                upsideDown = false
                versionCodes = false
                uppercase = arrayOf(
                    "\u15e9", "\u15f7", "\u1455", "\u15ea", "\u15f4",
                    "\u15b4", "\u161c", "\u157c", "I", "\u148d",
                    "K", "\u14aa", "\u15f0", "\u144e", "O",
                    "\u146d", "\u146b", "\u1587", "\u054f", "T",
                    "\u144c", "\u142f", "\u15ef", "\u166d", "Y",
                    "\u1614"
                )
                lowercase = arrayOf(
                    "\u15e9", "\u15f7", "\u1455", "\u15ea", "\u15f4",
                    "\u15b4", "\u161c", "\u157c", "I", "\u148d",
                    "K", "\u14aa", "\u15f0", "\u144e", "O",
                    "\u146d", "\u146b", "\u1587", "\u054f", "T",
                    "\u144c", "\u142f", "\u15ef", "\u166d", "Y",
                    "\u1614"
                )
            }),
            Font(Font().defaultImpl.apply {
                // Same definition as the third style of getFontsList.
                name = "\u1645\u160e\u1587\u1490\u01b3\ufe0f"
                upsideDown = false
                versionCodes = false
                uppercase = arrayOf(
                    "\u15e3", "\u1656", "\u1645", "\u1643", "\u1653",
                    "\u15b4", "\u161c", "\u157c", "\ua646", "\u148d",
                    "\u041a", "\u1490", "\u164f", "\u1641", "O",
                    "\u1548", "\u154b", "\u1587", "\u1511", "\u01ae",
                    "\u1640", "\u160e", "\u164e", "X", "\u01b3",
                    "\u1513"
                )
                lowercase = arrayOf(
                    "\u15e3", "\u1656", "\u1645", "\u1643", "\u1653",
                    "\u15b4", "\u161c", "\u157c", "\ua646", "\u148d",
                    "\u041a", "\u1490", "\u164f", "\u1641", "O",
                    "\u1548", "\u154b", "\u1587", "\u1511", "\u01ae",
                    "\u1640", "\u160e", "\u164e", "X", "\u01b3",
                    "\u1513"
                )
            }),
            Font(Font().defaultImpl.apply {
                // Same definition as in the other two lists, with versionCodes left unassigned.
                name = "\ud83c\uddf8\u200a\ud83c\uddf5\u200a\ud83c\uddea\u200a\ud83c\udde8\u200a\ud83c\uddee\u200a\ud83c\udde6\u200a\ud83c\uddf1"
                upsideDown = false
                uppercase = arrayOf(
                    "\ud83c\udde6\u200a", "\ud83c\udde7\u200a", "\ud83c\udde8\u200a", "\ud83c\udde9\u200a", "\ud83c\uddea\u200a",
                    "\ud83c\uddeb\u200a", "\ud83c\uddec\u200a", "\ud83c\udded\u200a", "\ud83c\uddee\u200a", "\ud83c\uddef\u200a",
                    "\ud83c\uddf0\u200a", "\ud83c\uddf1\u200a", "\ud83c\uddf2\u200a", "\ud83c\uddf3\u200a", "\ud83c\uddf4\u200a",
                    "\ud83c\uddf5\u200a", "\ud83c\uddf6\u200a", "\ud83c\uddf7\u200a", "\ud83c\uddf8\u200a", "\ud83c\uddf9\u200a",
                    "\ud83c\uddfa\u200a", "\ud83c\uddfb\u200a", "\ud83c\uddfc\u200a", "\ud83c\uddfd\u200a", "\ud83c\uddfe\u200a",
                    "\ud83c\uddff\u200a"
                )
                lowercase = arrayOf(
                    "\ud83c\udde6\u200a", "\ud83c\udde7\u200a", "\ud83c\udde8\u200a", "\ud83c\udde9\u200a", "\ud83c\uddea\u200a",
                    "\ud83c\uddeb\u200a", "\ud83c\uddec\u200a", "\ud83c\udded\u200a", "\ud83c\uddee\u200a", "\ud83c\uddef\u200a",
                    "\ud83c\uddf0\u200a", "\ud83c\uddf1\u200a", "\ud83c\uddf2\u200a", "\ud83c\uddf3\u200a", "\ud83c\uddf4\u200a",
                    "\ud83c\uddf5\u200a", "\ud83c\uddf6\u200a", "\ud83c\uddf7\u200a", "\ud83c\uddf8\u200a", "\ud83c\uddf9\u200a",
                    "\ud83c\uddfa\u200a", "\ud83c\uddfb\u200a", "\ud83c\uddfc\u200a", "\ud83c\uddfd\u200a", "\ud83c\uddfe\u200a",
                    "\ud83c\uddff\u200a"
                )
            }),
            Font(Font().defaultImpl.apply {
                // Same definition as in the other two lists, with versionCodes left unassigned.
                name = "S\u0338l\u0338a\u0338s\u0338h\u0338"
                upsideDown = false
                uppercase = arrayOf(
                    "A\u0338", "B\u0338", "C\u0338", "D\u0338", "E\u0338",
                    "F\u0338", "G\u0338", "H\u0338", "I\u0338", "J\u0338",
                    "K\u0338", "L\u0338", "M\u0338", "N\u0338", "O\u0338",
                    "P\u0338", "Q\u0338", "R\u0338", "S\u0338", "T\u0338",
                    "U\u0338", "V\u0338", "W\u0338", "X\u0338", "Y\u0338",
                    "Z\u0338"
                )
                lowercase = arrayOf(
                    "a\u0338", "b\u0338", "c\u0338", "d\u0338", "e\u0338",
                    "f\u0338", "g\u0338", "h\u0338", "i\u0338", "j\u0338",
                    "k\u0338", "l\u0338", "m\u0338", "n\u0338", "o\u0338",
                    "p\u0338", "q\u0338", "r\u0338", "s\u0338", "t\u0338",
                    "u\u0338", "v\u0338", "w\u0338", "x\u0338", "y\u0338",
                    "z\u0338"
                )
            }),
            Font(Font().defaultImpl.apply {
                // Same definition as the last style of getFontsList, and versionCodes is set to
                // false here.
                name = "S\u0346\u033ak\u0346\u033ay\u0346\u033al\u0346\u033ai\u0346\u033an\u0346\u033ae\u0346\u033a"
                upsideDown = false
                versionCodes = false
                uppercase = arrayOf(
                    "A\u0346\u033a", "B\u0346\u033a", "C\u0346\u033a", "D\u0346\u033a", "E\u0346\u033a",
                    "F\u0346\u033a", "G\u0346\u033a", "H\u0346\u033a", "I\u0346\u033a", "J\u0346\u033a",
                    "K\u0346\u033a", "L\u0346\u033a", "M\u0346\u033a", "N\u0346\u033a", "O\u0346\u033a",
                    "P\u0346\u033a", "Q\u0346\u033a", "R\u0346\u033a", "S\u0346\u033a", "T\u0346\u033a",
                    "U\u0346\u033a", "V\u0346\u033a", "W\u0346\u033a", "X\u0346\u033a", "Y\u0346\u033a",
                    "Z\u0346\u033a"
                )
                lowercase = arrayOf(
                    "a\u0346\u033a", "b\u0346\u033a", "c\u0346\u033a", "d\u0346\u033a", "e\u0346\u033a",
                    "f\u0346\u033a", "g\u0346\u033a", "h\u0346\u033a", "i\u0346\u033a", "j\u0346\u033a",
                    "k\u0346\u033a", "l\u0346\u033a", "m\u0346\u033a", "n\u0346\u033a", "o\u0346\u033a",
                    "p\u0346\u033a", "q\u0346\u033a", "r\u0346\u033a", "s\u0346\u033a", "t\u0346\u033a",
                    "u\u0346\u033a", "v\u0346\u033a", "w\u0346\u033a", "x\u0346\u033a", "y\u0346\u033a",
                    "z\u0346\u033a"
                )
            }),
            Font(Font().defaultImpl.apply {
                // Same definition as the fifth style of getFontsList, placed last here at index 7.
                name = "\u013f\u2661\u0474\u0190\u2764\ufe0f"
                upsideDown = false
                versionCodes = false
                uppercase = arrayOf(
                    "\u15e9", "\u00df", "\u0187", "D", "\u0190",
                    "F", "\u0193", "\u0124", "\u012a", "\u0134",
                    "\u04a0", "\u013f", "\u15f0", "\u144e", "\u2661",
                    "\u1e56", "\u04a8", "\u0154", "S", "\u0166",
                    "\u01b1", "\u0474", "\u0460", "\u04fe", "Y",
                    "Z"
                )
                lowercase = arrayOf(
                    "\u15e9", "\u00df", "\u0187", "D", "\u0190",
                    "F", "\u0193", "\u0124", "\u012a", "\u0134",
                    "\u04a0", "\u013f", "\u15f0", "\u144e", "\u2661",
                    "\u1e56", "\u04a8", "\u0154", "S", "\u0166",
                    "\u01b1", "\u0474", "\u0460", "\u04fe", "Y",
                    "Z"
                )
            })
        )
    }
}
