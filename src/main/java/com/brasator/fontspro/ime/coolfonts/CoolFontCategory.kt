/*
 * Reordering these entries reorders the panel's pages.
 */
package com.brasator.fontspro.ime.coolfonts

/**
 * The pages of the FONTS panel, in the order CoolFontKeyboardView adds them to its flipper.
 */
enum class CoolFontCategory {
    FONT_HOT,
    FONT_NEW;
}
