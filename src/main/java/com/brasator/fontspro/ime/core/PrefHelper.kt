/*
 * Provides typed accessors over one SharedPreferences file. Each property getter reads its key
 * with a fixed default, and each setter writes at once through apply(). The three nested groups
 * hold only constants and properties and route through the outer class's private helpers, so every
 * read and write goes through shared. A single process-wide instance comes from
 * getDefaultInstance, and initDefaultPreferences seeds three keys when they are missing.
 */
package com.brasator.fontspro.ime.core

import android.content.Context
import android.content.SharedPreferences

/**
 * The keyboard's settings, kept in the app's default SharedPreferences so that a value set
 * survives a restart. Grouped as the callers read them: [advanced], [internal] and [theme].
 */
class PrefHelper(val shared: SharedPreferences) {
    /**
     * Each group keeps a reference back to this helper; they are built during construction but
     * read nothing until used.
     */
    val advanced = Advanced(this)
    val internal = Internal(this)
    val theme = Theme(this)

    private fun getPrefBoolean(key: String, default: Boolean): Boolean = shared.getBoolean(key, default)
    private fun getPrefInt(key: String, default: Int): Int = shared.getInt(key, default)
    /**
     * getString can return null when null was stored under the key, so the elvis makes the default
     * win in that case too.
     */
    private fun getPrefString(key: String, default: String): String = shared.getString(key, default) ?: default

    /**
     * apply() updates the in-memory values at once and writes to disk in the background. A
     * following read therefore sees the new value, but a crash right after may lose it.
     */
    private fun setPref(key: String, value: Boolean) = shared.edit().putBoolean(key, value).apply()
    private fun setPref(key: String, value: Int) = shared.edit().putInt(key, value).apply()
    private fun setPref(key: String, value: String) = shared.edit().putString(key, value).apply()

    /**
     * Writes the default of every setting not stored yet, so readers of [shared] see them too.
     * Values already stored are kept.
     */
    fun initDefaultPreferences() {
        // All missing defaults go into one editor and one apply, so the writes land together.
        val editor = shared.edit()
        if (!shared.contains(Advanced.SETTINGS_THEME)) {
            editor.putString(Advanced.SETTINGS_THEME, Advanced.SETTINGS_THEME_DEFAULT)
        }
        if (!shared.contains(Internal.THEME_CURRENT_IS_NIGHT)) {
            editor.putBoolean(Internal.THEME_CURRENT_IS_NIGHT, false)
        }
        if (!shared.contains(Theme.KEYBOARD_DIY_BG_URI)) {
            // Seeded with "", the same value the keyboardDiyBgUri getter falls back to, so seeding
            // changes no reading.
            editor.putString(Theme.KEYBOARD_DIY_BG_URI, "")
        }
        editor.apply()
    }

    companion object {
        /**
         * Read and set only inside getDefaultInstance, under its class-level lock.
         */
        private var defaultInstance: PrefHelper? = null

        @Synchronized
        fun getDefaultInstance(context: Context): PrefHelper {
            if (defaultInstance == null) {
                // Uses the application context, so the static instance does not keep the caller's
                // activity or service alive; the context passed on later calls is ignored.
                val appContext = context.applicationContext ?: context
                // The file name packageName + "_preferences" is the one PreferenceManager's
                // default SharedPreferences uses, so code reading that default sees the same
                // values.
                defaultInstance = PrefHelper(
                    appContext.getSharedPreferences(appContext.packageName + "_preferences", Context.MODE_PRIVATE)
                )
            }
            // Non-null here because the branch above sets it whenever it was null, all under the
            // same lock.
            return defaultInstance!!
        }
    }

    /**
     * The app's day/night mode: "light", "dark" or "auto" (follows the system).
     */
    class Advanced(private val prefHelper: PrefHelper) {
        companion object {
            const val SETTINGS_THEME = "advanced__settings_theme"
            const val SETTINGS_THEME_DEFAULT = "auto"
        }

        /**
         * Any string is stored as given; nothing checks it against light, dark or auto.
         */
        var settingsTheme: String
            get() = prefHelper.getPrefString(SETTINGS_THEME, SETTINGS_THEME_DEFAULT)
            set(v) = prefHelper.setPref(SETTINGS_THEME, v)
    }

    /**
     * State the app keeps for itself; [themeCurrentIsNight] is written by the ThemeManager when it
     * picks the day or night theme.
     */
    class Internal(private val prefHelper: PrefHelper) {
        companion object {
            const val THEME_CURRENT_IS_NIGHT = "internal__theme_current_is_night"
        }

        var themeCurrentIsNight: Boolean
            get() = prefHelper.getPrefBoolean(THEME_CURRENT_IS_NIGHT, false)
            set(v) = prefHelper.setPref(THEME_CURRENT_IS_NIGHT, v)
    }

    /**
     * The keyboard's look. The "Diy" values are what the user or an applied theme chose (0, or ""
     * for the uri, when nothing is chosen); keyboardBgColor, mediaFgColor and colorAccent are
     * copied from the active theme by the ThemeManager.
     */
    class Theme(private val prefHelper: PrefHelper) {
        /**
         * These key strings are the stored names, so renaming one loses the value already saved
         * under the old key.
         */
        companion object {
            const val KEYBOARD_DIY_BG_RESOURCE = "theme__keyboard_diy_bg_resource"
            const val KEYBOARD_DIY_BG_URI = "theme__keyboard_diy_bg_uri"
            const val KEYBOARD_DIY_BG_COLOR = "theme__keyboard_diy_bg_color"
            const val KEYBOARD_BG_COLOR = "theme__keyboard_bg_color"
            const val KEY_DIY_BG_COLOR = "theme__key_diy_bg_color"
            const val KEY_DIY_BG_RESOURCE = "theme__key_diy_bg_resource"
            const val KEY_DIY_SHIFT_BG_RESOURCE = "theme__key_diy_shift_bg_resource"
            const val KEY_DIY_TEXT_COLOR = "theme__key_diy_text_color"
            const val KEY_FG_COLOR = "theme__key_fg_color"
            const val KEY_ENTER_FG_COLOR = "theme__key_enter_fg_color"
            const val MEDIA_FG_COLOR = "theme__media_fg_color"
            const val COLOR_ACCENT = "theme__color_accent"
            const val ADAPT_TO_APP = "theme__adapt_to_app"
        }

        /** Drawable id of the keyboard background; 0 for none. */
        var keyboardDiyBgResource: Int
            get() = prefHelper.getPrefInt(KEYBOARD_DIY_BG_RESOURCE, 0)
            set(v) = prefHelper.setPref(KEYBOARD_DIY_BG_RESOURCE, v)
        /** Uri of the photo set as keyboard background; "" for none. */
        var keyboardDiyBgUri: String
            get() = prefHelper.getPrefString(KEYBOARD_DIY_BG_URI, "")
            set(v) = prefHelper.setPref(KEYBOARD_DIY_BG_URI, v)
        /**
         * A colour int whose 0 default is the same int as Color.TRANSPARENT, so an unset value
         * cannot be told apart from a chosen transparent colour.
         */
        var keyboardDiyBgColor: Int
            get() = prefHelper.getPrefInt(KEYBOARD_DIY_BG_COLOR, 0)
            set(v) = prefHelper.setPref(KEYBOARD_DIY_BG_COLOR, v)
        var keyboardBgColor: Int
            get() = prefHelper.getPrefInt(KEYBOARD_BG_COLOR, 0)
            set(v) = prefHelper.setPref(KEYBOARD_BG_COLOR, v)
        var keyDiyBgColor: Int
            get() = prefHelper.getPrefInt(KEY_DIY_BG_COLOR, 0)
            set(v) = prefHelper.setPref(KEY_DIY_BG_COLOR, v)
        /** Drawable id of the key background; 0 for none. */
        var keyDiyBgResource: Int
            get() = prefHelper.getPrefInt(KEY_DIY_BG_RESOURCE, 0)
            set(v) = prefHelper.setPref(KEY_DIY_BG_RESOURCE, v)
        /** Drawable id of the functional (shift, delete, enter) key background; 0 for none. */
        var keyDiyShiftBgResource: Int
            get() = prefHelper.getPrefInt(KEY_DIY_SHIFT_BG_RESOURCE, 0)
            set(v) = prefHelper.setPref(KEY_DIY_SHIFT_BG_RESOURCE, v)
        var keyDiyTextColor: Int
            get() = prefHelper.getPrefInt(KEY_DIY_TEXT_COLOR, 0)
            set(v) = prefHelper.setPref(KEY_DIY_TEXT_COLOR, v)
        var keyFgColor: Int
            get() = prefHelper.getPrefInt(KEY_FG_COLOR, 0)
            set(v) = prefHelper.setPref(KEY_FG_COLOR, v)
        var keyEnterFgColor: Int
            get() = prefHelper.getPrefInt(KEY_ENTER_FG_COLOR, 0)
            set(v) = prefHelper.setPref(KEY_ENTER_FG_COLOR, v)
        var mediaFgColor: Int
            get() = prefHelper.getPrefInt(MEDIA_FG_COLOR, 0)
            set(v) = prefHelper.setPref(MEDIA_FG_COLOR, v)
        var colorAccent: Int
            get() = prefHelper.getPrefInt(COLOR_ACCENT, 0)
            set(v) = prefHelper.setPref(COLOR_ACCENT, v)
        /** Whether the keyboard takes its colours from the app being typed in (the adaptive theme). */
        val adaptToApp: Boolean
            get() = prefHelper.getPrefBoolean(ADAPT_TO_APP, false)
    }
}
