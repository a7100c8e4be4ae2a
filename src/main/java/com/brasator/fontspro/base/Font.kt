/*
 * Holds one font's glyph tables and size factors in a DefaultImpl and exposes them through
 * getters, so a multi-type list adapter can show it via itemType. Glyph lookup goes through a
 * replaceable letter function that receives the Font itself.
 */
package com.brasator.fontspro.base

import com.chad.library.adapter.base.entity.MultiItemEntity

open class Font(
    @Transient open var defaultImpl: DefaultImpl = DefaultImpl(),
) : MultiItemEntity {
    /**
     * As a data class, equality compares the arrays by reference, not by content.
     */
    data class DefaultImpl(
        var extraPaddingDownFactor: Float = 0f,
        var name: String? = null,
        var sizeFactorButton: Float = 1f,
        var sizeFactorKeys: Float = 1f,
        var upsideDown: Boolean = false,
        var versionCodes: Boolean = true,
        var lowercase: Array<CharSequence?> = emptyArray(),
        var uppercase: Array<CharSequence?> = emptyArray(),
        var itemType: Int = 1,
        // Maps 'a'..'z' to the font's glyph for that letter, null for anything else
        var letter: (Font, Int, Boolean) -> CharSequence? = { font, code, upper ->
            when (code - 'a'.code) {
                in 0..25 -> if(upper) {
                    // Example: code 'c' (99) gives index 2, so uppercase[2] is returned; each
                    // array needs 26 entries or later letters throw.
                    font.getUppercase()[code - 'a'.code]
                } else {
                    font.getLowercase()[code - 'a'.code]
                }
                else -> null
            }
        },
    )

    val extraPaddingDownFactor get() = defaultImpl.extraPaddingDownFactor
    fun getLowercase() = defaultImpl.lowercase
    val name get() = defaultImpl.name
    val sizeFactorButton get() = defaultImpl.sizeFactorButton
    fun getSizeFactorKeys() = defaultImpl.sizeFactorKeys
    fun getUppercase() = defaultImpl.uppercase
    fun isUpsideDown() = defaultImpl.upsideDown

    /**
     * Passes this font in, so a replaced letter function can read its arrays.
     */
    fun letter(code: Int, upper: Boolean): CharSequence? = defaultImpl.letter(this, code, upper)

    override var itemType: Int
        get() = defaultImpl.itemType
        set(v) {
            // Writes through to defaultImpl, so fonts sharing one DefaultImpl all change.
            defaultImpl.itemType = v
        }

    override fun toString(): String = "Font(defaultImpl=$defaultImpl)"
}
