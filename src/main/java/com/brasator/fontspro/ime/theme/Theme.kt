/*
 * Stores a theme's values by group and attribute name and answers lookups against them. getAttr
 * finds the group and tries the argument keys before the plain key. It resolves references by
 * calling itself. Attr holds the references the rest of the keyboard looks up, and both the class
 * and getAttr are open to overriding.
 */
package com.brasator.fontspro.ime.theme

import com.brasator.fontspro.ime.extension.Asset

/**
 * A keyboard theme: attribute groups (window, keyboard, key, smartbar, popup, media...) each
 * mapping an attribute name to its [ThemeValue]. Loaded from a JSON asset by [ThemeJsonAdapter].
 */
open class Theme(
    override val name: String,
    override val label: String = name,
    override val authors: List<String>,
    val isNightTheme: Boolean = false,
    val attributes: Map<String, Map<String, ThemeValue>>
) : Asset {

    /**
     * The value of [ref]. [arg1] and [arg2] name a more specific variant of the attribute,
     * stored as "attr:arg" (e.g. a key's code); the first present one wins over the plain
     * attribute. A [ThemeValue.Reference] stored as value is followed; a missing attribute gives
     * [ThemeValue.Other] with an empty string (transparent as a colour).
     */
    open fun getAttr(ref: ThemeValue.Reference, arg1: String? = null, arg2: String? = null): ThemeValue {
        // A missing group gives null at every step below, so the lookup ends in the Other fallback
        // rather than failing.
        val group = attributes[ref.group]
        // Example: getAttr(KEY_BACKGROUND, "10") tries "background:10" in group "key", then the
        // arg2 key if one is given, then plain "background".
        val value = arg1?.let { group?.get("${ref.attr}:$it") }
            ?: arg2?.let { group?.get("${ref.attr}:$it") }
            ?: group?.get(ref.attr)
            ?: return ThemeValue.Other("")
        // A referenced attribute is looked up without arg1 and arg2, so only its plain entry
        // counts. Chains of references are followed to the first value that is not a reference.
        return if (value is ThemeValue.Reference) getAttr(value) else value
    }

    /**
     * Each entry names a group and an attribute; e.g. KEY_BACKGROUND reads "background" from the
     * "key" group when passed to getAttr.
     */
    object Attr {
        val WINDOW_COLOR_ACCENT = ThemeValue.Reference("window", "colorAccent")
        val WINDOW_NAVIGATION_BAR_COLOR = ThemeValue.Reference("window", "navigationBarColor")
        val WINDOW_NAVIGATION_BAR_LIGHT = ThemeValue.Reference("window", "navigationBarLight")

        val KEYBOARD_BACKGROUND = ThemeValue.Reference("keyboard", "background")

        val KEY_BACKGROUND = ThemeValue.Reference("key", "background")
        val KEY_BACKGROUND_PRESSED = ThemeValue.Reference("key", "backgroundPressed")
        val KEY_FOREGROUND = ThemeValue.Reference("key", "foreground")
        val KEY_FOREGROUND_PRESSED = ThemeValue.Reference("key", "foregroundPressed")
        val KEY_SHOW_BORDER = ThemeValue.Reference("key", "showBorder")

        val MEDIA_FOREGROUND = ThemeValue.Reference("media", "foreground")

        val POPUP_BACKGROUND = ThemeValue.Reference("popup", "background")
        val POPUP_BACKGROUND_ACTIVE = ThemeValue.Reference("popup", "backgroundActive")
        val POPUP_FOREGROUND = ThemeValue.Reference("popup", "foreground")

        val SMARTBAR_BACKGROUND = ThemeValue.Reference("smartbar", "background")
        val SMARTBAR_FOREGROUND = ThemeValue.Reference("smartbar", "foreground")
        val SMARTBAR_FOREGROUND_ALT = ThemeValue.Reference("smartbar", "foregroundAlt")
        val SMARTBAR_BUTTON_BACKGROUND = ThemeValue.Reference("smartbar", "buttonBackground")
        val SMARTBAR_BUTTON_FOREGROUND = ThemeValue.Reference("smartbar", "buttonForeground")
    }
}
