package com.brasator.fontspro.utils

import android.view.View

import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.base.Font
import com.brasator.fontspro.font.Normal

fun getCurrentFont(view: View): Font? {
    // Layout previews skip the service lookup; Normal is also the fallback when no font is set.
    if (view.isInEditMode) return Normal()

    return FontsApp.instance.fontService.currentFont ?: Normal()
}

/**
 * What a key of this character code types in [font]: the font's glyph for the letter, upper case
 * with [upper]; where the font has no glyph for it, the character itself.
 */
fun fontGlyph(font: Font?, code: Int, upper: Boolean): CharSequence {
    val glyph = try {
        font?.letter(code, upper)
    } catch (e: IndexOutOfBoundsException) {
        null
    }
    if (!glyph.isNullOrEmpty()) return glyph
    return String(Character.toChars(if (upper) Character.toUpperCase(code) else code))
}
