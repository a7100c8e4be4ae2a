/*
 * Checks the theme layer: how ThemeValue parses and prints each kind, how ThemeManager picks a day
 * or night theme from the stored setting and tells its listeners, and how keys paint under the
 * stored theme mode. Preferences come from PrefHelper's default instance on every read. Changes
 * reach listeners and views only through notifyCallbackReceivers, so each stored change is
 * followed by that call. tearDown resets the app so stored colours do not leak between tests.
 */
package com.brasator.fontspro.ime.theme

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.brasator.fontspro.R
import com.brasator.fontspro.Robo
import com.brasator.fontspro.app.AppPreferences
import com.brasator.fontspro.ime.core.PrefHelper
import com.brasator.fontspro.ime.text.key.KeyCode
import com.brasator.fontspro.ime.text.keyboard.KeyView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PrefHelper.getDefaultInstance(app)

    @After
    fun tearDown() = Robo.resetApp()

    @Test
    fun themeValuesReadAndWriteEachKind() {
        // Each text maps to the value it must parse to; the last two are near misses that fall
        // back to Other.
        val cases = mapOf(
            "@keyboard/background" to ThemeValue.Reference("keyboard", "background"),
            "#FF8A00" to ThemeValue.SolidColor(0xFFFF8A00.toInt()),
            "#80202124" to ThemeValue.SolidColor(0x80202124.toInt()),
            "true" to ThemeValue.OnOff(true),
            "false" to ThemeValue.OnOff(false),
            "#12345" to ThemeValue.Other("#12345"),
            "@keyboard" to ThemeValue.Other("@keyboard")
        )
        for ((text, value) in cases) {
            assertEquals(text, value, ThemeValue.fromString(text))
            // Printing a value and parsing the result must give the same value back, for every
            // kind.
            assertEquals(text, value, ThemeValue.fromString(value.toString()))
        }
        // A six-digit colour gets full alpha and prints as eight hex digits.
        assertEquals("#FFFF8A00", ThemeValue.fromString("#FF8A00").toString())
        // An Other value turned into a solid colour comes out transparent.
        assertEquals(ThemeValue.SolidColor(Color.TRANSPARENT), ThemeValue.fromString("#12345").toSolidColor())
    }

    @Test
    fun themeManagerPicksDayOrNightAndTellsItsListeners() {
        val manager = ThemeManager.default()
        val told = mutableListOf<Theme>()
        val listener = object : ThemeManager.OnThemeUpdatedListener {
            override fun onThemeUpdated(theme: Theme) { told += theme }
        }
        // Registering returns true only the first time, and a registration calls the listener at
        // once with the active theme.
        assertTrue(manager.registerOnThemeUpdatedListener(listener))
        assertFalse(manager.registerOnThemeUpdatedListener(listener))
        assertEquals(listOf(manager.activeTheme), told)

        // Setting "dark" and notifying gives a night theme, records night as current and stores
        // the dark keyboard background.
        prefs.advanced.settingsTheme = "dark"
        manager.notifyCallbackReceivers()
        assertEquals(2, told.size)
        assertTrue(told[1].isNightTheme && prefs.internal.themeCurrentIsNight)
        assertEquals(0xFF202124.toInt(), prefs.theme.keyboardBgColor)

        prefs.advanced.settingsTheme = "light"
        manager.notifyCallbackReceivers()
        assertFalse(told[2].isNightTheme || prefs.internal.themeCurrentIsNight)
        assertEquals(0xFFE4E7EB.toInt(), prefs.theme.keyboardBgColor)

        // After unregistering, a notify no longer reaches the listener, so the count stays at
        // three.
        manager.unregisterOnThemeUpdatedListener(listener)
        manager.notifyCallbackReceivers()
        assertEquals(3, told.size)
    }

    @Test
    fun keysFollowTheStoredThemeMode() {
        prefs.advanced.settingsTheme = "light"
        // A keyboard made and gone before: theme changes reach the one made after it.
        Robo.startKeyboard().controller.destroy()
        val keyboard = Robo.startKeyboard()
        fun paint(mode: Int) {
            // The mode is stored in app preferences, and the notify that follows makes the running
            // keyboard repaint.
            AppPreferences.setInt(app, "action_keyboard_theme_is_defaults_or_adddiy", mode)
            ThemeManager.default().notifyCallbackReceivers()
        }
        fun key(code: Int) = keyboard.keys().first { it.data.code == code }
        // Reads the fill colour of the key background's current state, which must be a
        // GradientDrawable that has a colour.
        fun KeyView.colour() = (background.current as GradientDrawable).color!!.defaultColor

        // Mode 1: the DIY key colour on every key, with black or white text to read on it; unset, the theme's.
        prefs.theme.keyDiyBgColor = 0xFFFFEB3B.toInt()
        paint(1)
        assertEquals(listOf(0xFFFFEB3B.toInt(), Color.BLACK), listOf(key('a'.code).colour(), key('a'.code).currentTextColor))
        assertEquals(0xFFFFEB3B.toInt(), key(KeyCode.SHIFT).colour())
        prefs.theme.keyDiyBgColor = 0xFF1A237E.toInt()
        paint(1)
        assertEquals(listOf(0xFF1A237E.toInt(), Color.WHITE), listOf(key('a'.code).colour(), key('a'.code).currentTextColor))
        // Zero counts as unset: keys fall back to white with the theme's dark text.
        prefs.theme.keyDiyBgColor = 0
        paint(1)
        assertEquals(listOf(Color.WHITE, 0xFF202124.toInt()), listOf(key('a'.code).colour(), key('a'.code).currentTextColor))

        // Mode 2: each text colour is a colour resource or a packed colour; anything else, or no drawable, the theme's.
        prefs.theme.keyDiyBgResource = 0
        prefs.theme.keyDiyTextColor = R.color.basic_pink
        prefs.theme.keyFgColor = 0xFF123456.toInt()
        prefs.theme.keyEnterFgColor = R.drawable.theme_style_basic_pink_bg
        paint(2)
        assertEquals(Color.WHITE, key('a'.code).colour())
        assertEquals(ContextCompat.getColor(app, R.color.basic_pink), key('a'.code).currentTextColor)
        assertEquals(0xFF123456.toInt(), key(KeyCode.SHIFT).currentTextColor)
        assertEquals(0xFF202124.toInt(), key(KeyCode.ENTER).currentTextColor)

        // A colour resource set as the board's DIY background is painted as a ColorDrawable of
        // that colour.
        prefs.theme.keyboardDiyBgResource = R.color.basic_pink
        paint(2)
        assertEquals(ContextCompat.getColor(app, R.color.basic_pink), (keyboard.inputView.background as ColorDrawable).color)
    }
}
