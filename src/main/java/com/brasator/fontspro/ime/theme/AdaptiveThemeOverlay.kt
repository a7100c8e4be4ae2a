/*
 * Wraps an existing Theme, copying its name, label, authors, night flag and attribute map, and
 * overrides attribute lookup so that selected keyboard, smartbar, navigation-bar and popup
 * attributes come from the ThemeManager's remote primary, primary-variant and secondary colors.
 * Every call rereads the manager, so a change to those colors or to the enabled flag shows on the
 * next lookup without rebuilding the overlay. Unlisted attributes, or a null remote color, fall
 * back to the base Theme lookup.
 */
package com.brasator.fontspro.ime.theme

import android.graphics.Color

class AdaptiveThemeOverlay(private val themeManager: ThemeManager, theme: Theme) : Theme(
    theme.name,
    theme.label,
    theme.authors,
    theme.isNightTheme,
    theme.attributes
) {

    override fun getAttr(ref: ThemeValue.Reference, arg1: String?, arg2: String?): ThemeValue {
        // When adaptive theming is off, every attribute resolves as in the base theme, including
        // those handled below.
        if (!themeManager.isAdaptiveThemeEnabled()) {
            return super.getAttr(ref, arg1, arg2)
        }

        return when {
            ref == Theme.Attr.KEYBOARD_BACKGROUND
                    || ref == Theme.Attr.KEY_BACKGROUND_PRESSED
                    || ref == Theme.Attr.SMARTBAR_BACKGROUND
                    || ref == Theme.Attr.WINDOW_NAVIGATION_BAR_COLOR -> {
                // Background attributes take the variant color itself; a null variant means there
                // is no remote color, so the base value is used.
                themeManager.remoteColorPrimaryVariant ?: super.getAttr(ref, arg1, arg2)
            }
            ref == Theme.Attr.KEY_FOREGROUND_PRESSED
                    || ref == Theme.Attr.SMARTBAR_FOREGROUND -> {
                themeManager.remoteColorPrimaryVariant?.complimentaryTextColor()
                    ?: super.getAttr(ref, arg1, arg2)
            }
            ref == Theme.Attr.SMARTBAR_FOREGROUND_ALT -> {
                themeManager.remoteColorPrimaryVariant?.complimentaryTextColor(true)
                    ?: super.getAttr(ref, arg1, arg2)
            }
            ref == Theme.Attr.KEY_BACKGROUND
                    || ref == Theme.Attr.SMARTBAR_BUTTON_BACKGROUND -> {
                themeManager.remoteColorPrimary ?: super.getAttr(ref, arg1, arg2)
            }
            ref == Theme.Attr.KEY_FOREGROUND
                    || ref == Theme.Attr.SMARTBAR_BUTTON_FOREGROUND -> {
                themeManager.remoteColorPrimary?.complimentaryTextColor()
                    ?: super.getAttr(ref, arg1, arg2)
            }
            // Borders are forced on only when a remote primary exists; otherwise the base setting
            // stands.
            ref == Theme.Attr.KEY_SHOW_BORDER -> {
                if (themeManager.remoteColorPrimary != null) {
                    ThemeValue.OnOff(true)
                } else {
                    super.getAttr(ref, arg1, arg2)
                }
            }
            ref == Theme.Attr.WINDOW_NAVIGATION_BAR_LIGHT -> {
                if (themeManager.remoteColorPrimaryVariant != null) {
                    // light navigation bar when the text color on the variant color is black
                    val color =
                        themeManager.remoteColorPrimaryVariant?.complimentaryTextColor()?.color
                    // Example: if the variant's text color is Color.BLACK, the bar is marked light
                    // with OnOff(true); any other text color gives OnOff(false).
                    ThemeValue.OnOff(color == Color.BLACK)
                } else {
                    super.getAttr(ref, arg1, arg2)
                }
            }
            ref == Theme.Attr.POPUP_BACKGROUND -> {
                themeManager.remoteColorSecondary ?: super.getAttr(ref, arg1, arg2)
            }
            ref == Theme.Attr.POPUP_BACKGROUND_ACTIVE -> {
                themeManager.remoteColorSecondary?.complimentaryTextColor(true)
                    ?: super.getAttr(ref, arg1, arg2)
            }
            ref == Theme.Attr.POPUP_FOREGROUND -> {
                themeManager.remoteColorSecondary?.complimentaryTextColor()
                    ?: super.getAttr(ref, arg1, arg2)
            }
            else -> super.getAttr(ref, arg1, arg2)
        }
    }
}
