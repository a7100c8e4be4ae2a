/*
 * Tests the setup screen. Its enable and change buttons follow whether this keyboard is enabled
 * and default, and it forwards to the gallery once both hold. After the enable tap it watches
 * secure settings and comes back to the front when the keyboard gets enabled; it cancels tracked
 * network calls when destroyed. The last test checks that the helper checks match only this
 * keyboard's id. PickerShadow counts picker requests, and startSetup gives the window focus after
 * setup, because the screen reads the keyboard state again on focus; the tests repeat that after
 * each Robo.setKeyboard.
 */
package com.brasator.fontspro.ui

import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.brasator.fontspro.R
import com.brasator.fontspro.Robo
import com.brasator.fontspro.ui.input.InputKeyboardActivity
import com.brasator.fontspro.utils.SetupSupportUtils
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager
import retrofit2.Call

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MainActivityTest.PickerShadow::class])
class MainActivityTest {
    /** Robolectric's input method manager shows no picker: this one counts the requests. */
    @Implements(InputMethodManager::class)
    class PickerShadow : ShadowInputMethodManager() {
        @Implementation
        protected fun showInputMethodPicker() { pickerShown++ }

        /**
         * Held in the companion, so every instance of the shadow adds to the same count.
         */
        companion object { var pickerShown = 0 }
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Robo.resetApp()

    private fun startSetup(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { Robo.idle(); it.windowFocusChanged(true) }

    private fun MainActivity.button(id: Int): View = findViewById(id)

    private fun MainActivity.nextStarted() = shadowOf(this).nextStartedActivity

    @Test
    fun enableThenChangeThenForwardToTheGallery() {
        Robo.setKeyboard(false, false)
        val controller = startSetup()
        val main = controller.get()
        assertTrue(main.button(R.id.enable_button).isEnabled)
        assertFalse(main.button(R.id.change_button).isEnabled)
        main.button(R.id.enable_button).performClick()
        // Enable opens the system input method settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, main.nextStarted().action)

        Robo.setKeyboard(true, false)
        // A new focus event makes the screen read the changed keyboard state.
        controller.windowFocusChanged(true)
        assertFalse(main.button(R.id.enable_button).isEnabled)
        assertTrue(main.button(R.id.change_button).isEnabled)
        main.button(R.id.change_button).performClick()
        assertEquals(1, PickerShadow.pickerShown)
        assertFalse(main.isFinishing)

        Robo.setKeyboard(true, true)
        controller.windowFocusChanged(true)
        assertEquals(InputKeyboardActivity::class.java.name, main.nextStarted().component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun enablingInSettingsReturnsToTheAppAndTheWatchEndsAfter45s() {
        Robo.setKeyboard(false, false)
        val main = startSetup().get()
        main.button(R.id.enable_button).performClick()
        // Takes the settings intent off the queue, so the next read sees only an activity started
        // later.
        main.nextStarted()
        // A lambda, so each call reads the observers registered at that moment.
        val observers = { shadowOf(main.contentResolver).getContentObservers(Settings.Secure.CONTENT_URI) }
        assertEquals(1, observers().size)

        Robo.setKeyboard(true, false)
        // A change to the enabled-methods setting brings MainActivity to the front and enables
        // change, and the watch stays registered.
        main.contentResolver.notifyChange(Settings.Secure.getUriFor(Settings.Secure.ENABLED_INPUT_METHODS), null)
        Robo.idleFor(50)
        assertEquals(MainActivity::class.java.name, main.nextStarted().component!!.className)
        assertTrue(main.button(R.id.change_button).isEnabled)
        assertEquals(1, observers().size)

        // By 45 seconds later the watch has unregistered itself.
        Robo.idleFor(45_000)
        assertTrue(observers().isEmpty())
    }

    @Test
    fun aRequestTheScreenTracksIsCancelledWhenItCloses() {
        var cancelled = false
        // A dynamic proxy for retrofit's Call: isExecuted reports true, isCanceled follows the
        // flag, cancel sets it, and every other method returns null.
        val call = Proxy.newProxyInstance(Call::class.java.classLoader, arrayOf(Call::class.java)) { _, method, _ ->
            when (method.name) { "isExecuted" -> true; "isCanceled" -> cancelled; "cancel" -> { cancelled = true; null }; else -> null }
        } as Call<*>
        Robo.setKeyboard(false, false)
        val controller = startSetup()
        controller.get().addRequest(call)
        // Destroying the screen must cancel each call added with addRequest.
        controller.pause().stop().destroy()
        assertTrue(cancelled)
    }

    @Test
    fun enabledAndDefaultChecksMatchOnlyThisKeyboard() {
        val resolver = app.contentResolver
        fun enabled(value: String?): Boolean {
            Settings.Secure.putString(resolver, Settings.Secure.ENABLED_INPUT_METHODS, value)
            return SetupSupportUtils.isThisKeyboardEnabled(app)
        }
        fun default(value: String?): Boolean {
            Settings.Secure.putString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD, value)
            return SetupSupportUtils.isThisKeyboardSetAsDefaultIME(app)
        }
        val latin = "com.android.inputmethod.latin/.LatinIME"
        // The id may sit anywhere in the colon list and may carry ';' fields after it.
        assertTrue(enabled("$latin:${Robo.IME_ID}"))
        assertTrue(enabled("$latin;-921088104:${Robo.IME_ID};1891618174"))
        // The same class name under another package, or another class in this package, does not
        // count.
        assertFalse(enabled("com.other.app/.FontsProKeyboard:${app.packageName}/.OtherService:$latin"))
        assertFalse(enabled(""))
        assertFalse(enabled(null))
        // The default must be this package's FontsProKeyboard component; a value that does not
        // parse, or null, gives false.
        assertTrue(default("${app.packageName}/com.brasator.fontspro.ime.core.FontsProKeyboard"))
        assertFalse(default("com.other.app/.FontsProKeyboard"))
        assertFalse(default("not a component"))
        assertFalse(default(null))
    }
}
