/*
 * Holds the keyboard theme for the whole process: init creates and stores the one instance that
 * default returns. Construction already computes activeTheme through update, which loads an asset
 * and writes resolved colours into PrefHelper. notifyCallbackReceivers repeats that and then hands
 * the result to each registered listener. Registering a listener hands it the current theme at
 * once. The remote colour fields are shared state of this manager, which each overlay receives.
 */
package com.brasator.fontspro.ime.theme

import android.content.Context
import android.content.res.Configuration
import com.brasator.fontspro.ime.core.PrefHelper
import com.brasator.fontspro.ime.extension.AssetManager
import com.squareup.moshi.Moshi
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the keyboard's active theme: the day or the night theme asset, picked by
 * PrefHelper.advanced.settingsTheme ("light", "dark", or "auto" following the system), wrapped in
 * an [AdaptiveThemeOverlay]. Listeners are told of the active theme when they register and on
 * each [notifyCallbackReceivers].
 */
class ThemeManager private constructor(
    private val applicationContext: Context,
    private val assetManager: AssetManager,
    private val prefs: PrefHelper
) {
    /**
     * Copy-on-write lets the notify loop walk a snapshot, so a listener may unregister itself
     * inside onThemeUpdated without breaking the loop.
     */
    private val callbackReceivers = CopyOnWriteArrayList<OnThemeUpdatedListener>()
    /**
     * Must stay declared above activeTheme. Kotlin runs property initializers in order, and
     * activeTheme's initializer calls update, which uses this adapter.
     */
    private val themeAdapter = ThemeJsonAdapter(Moshi.Builder().add(ThemeValue.Adapter()).build())

    /** Colours of the app being typed in, used by the adaptive theme; null when not known. */
    var remoteColorPrimary: ThemeValue.SolidColor? = null
    var remoteColorPrimaryVariant: ThemeValue.SolidColor? = null
    var remoteColorSecondary: ThemeValue.SolidColor? = null

    /** The theme the keyboard shows now. */
    var activeTheme: Theme = update()
        private set

    fun isAdaptiveThemeEnabled(): Boolean = prefs.theme.adaptToApp

    /**
     * Loads the day or night theme as the settings now say and copies its colours that the app
     * reads from PrefHelper.theme (keyboardBgColor, mediaFgColor, colorAccent) and whether it is
     * the night theme.
     */
    private fun update(): Theme {
        // Any value besides "dark" and "light", not only "auto", follows the system night flag.
        val isNight = when (prefs.advanced.settingsTheme) {
            "dark" -> true
            "light" -> false
            else -> (applicationContext.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        val theme = AdaptiveThemeOverlay(
            this,
            assetManager.loadJsonAsset(if (isNight) NIGHT_THEME_PATH else DAY_THEME_PATH, themeAdapter)
        )
        prefs.internal.themeCurrentIsNight = theme.isNightTheme
        // A missing or non-colour attribute is stored as transparent through toSolidColor.
        prefs.theme.keyboardBgColor = theme.getAttr(Theme.Attr.KEYBOARD_BACKGROUND).toSolidColor().color
        prefs.theme.mediaFgColor = theme.getAttr(Theme.Attr.MEDIA_FOREGROUND).toSolidColor().color
        prefs.theme.colorAccent = theme.getAttr(Theme.Attr.WINDOW_COLOR_ACCENT).toSolidColor().color
        return theme
    }

    /**
     * Adds [listener] and hands it the active theme at once. Returns false if it was registered
     * already.
     */
    fun registerOnThemeUpdatedListener(listener: OnThemeUpdatedListener): Boolean {
        // A listener equal to one already present is neither added again nor called a second time.
        if (!callbackReceivers.addIfAbsent(listener)) {
            return false
        }
        listener.onThemeUpdated(activeTheme)
        return true
    }

    fun unregisterOnThemeUpdatedListener(listener: OnThemeUpdatedListener): Boolean {
        return callbackReceivers.remove(listener)
    }

    /**
     * Reloads the active theme (the day/night setting may have changed) and tells every listener,
     * so the keyboard repaints with it and with the colours stored in PrefHelper.theme.
     */
    fun notifyCallbackReceivers() {
        // Replaced before the loop, so all listeners get the same new theme instance.
        activeTheme = update()
        for (listener in callbackReceivers) {
            listener.onThemeUpdated(activeTheme)
        }
    }

    interface OnThemeUpdatedListener {
        fun onThemeUpdated(theme: Theme)
    }

    companion object {
        const val DAY_THEME_PATH = "ime/theme/fontspro_day.json"
        const val NIGHT_THEME_PATH = "ime/theme/fontspro_night.json"

        private var defaultInstance: ThemeManager? = null

        /**
         * Both companion methods lock the companion object, so default never reads the field while
         * init is setting it.
         */
        @Synchronized
        fun init(context: Context, assetManager: AssetManager, prefHelper: PrefHelper): ThemeManager {
            // Holds the application context; the given context is kept only when that is null.
            val themeManager = ThemeManager(context.applicationContext ?: context, assetManager, prefHelper)
            defaultInstance = themeManager
            return themeManager
        }

        /** The instance FontsApp made at start; throws if FontsApp.onCreate has not run. */
        @Synchronized
        fun default(): ThemeManager {
            return defaultInstance ?: throw IllegalStateException("ThemeManager.init was not called")
        }
    }
}
