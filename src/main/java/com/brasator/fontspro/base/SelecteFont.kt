/*
 * Exposes a font's settings by reading them from a mutable DefaultImpl on each access, so changing
 * or replacing builder changes every getter at once. letter() hands the font itself to the
 * builder's lambda, which reads the case tables back through these getters.
 */
package com.brasator.fontspro.base

class SelecteFont(var builder: DefaultImpl) {

    val extraPaddingDownFactor get() = builder.extraPaddingDownFactor

    val name get() = builder.name
    val sizeFactorButton get() = builder.sizeFactorButton
    val sizeFactorKeys get() = builder.sizeFactorKeys

    val lowercase get() = builder.lowercase
    val uppercase get() = builder.uppercase

    /**
     * For the default lambda, code 'c'.code (99) gives index 99 - 97 = 2, picking the third entry
     * of uppercase or lowercase.
     */
    fun letter(code: Int, isUpper: Boolean): CharSequence? =
        builder.letter.invoke(this, code, isUpper)

    val isUpsideDown get() = builder.isUpsideDown

    override fun toString(): String = "Font(defaultImpl=$builder)"

    data class DefaultImpl(
        var extraPaddingDownFactor: Float = 0.0F,

        var name: String? = null,

        var sizeFactorButton: Float = 1F,
        var sizeFactorKeys: Float = 1F,
        var isUpsideDown: Boolean = false,

        var isVersionCodes: Boolean = true,

        var lowercase: Array<CharSequence> = arrayOf(),
        var uppercase: Array<CharSequence> = arrayOf(),
        // Default mapping: 'a'..'z' index into the lowercase/uppercase tables, anything else yields null
        var letter: (SelecteFont, code: Int, isUpper: Boolean) -> CharSequence? =
            { font, code, isUpper ->
                (code - 'a'.code).takeIf { it in 0..25 }?.let { index ->
                    when (isUpper) {
                        // Each table needs at least 26 entries for 'a'..'z', since the default
                        // empty arrays throw on any index.
                        true -> font.uppercase[index]
                        else -> font.lowercase[index]
                    }
                }
            },

        )
}
