/*
 * Drives the keyboard service without a device. startKeyboard creates the service, builds its
 * input view and starts input on an EditText, then returns a Keyboard that presses keys by finding
 * KeyView objects in that view and clicking them. Every press is followed by idle, so any work the
 * click posts to the main looper has run before the next key.
 */
package com.brasator.fontspro

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.brasator.fontspro.ime.core.FontsProKeyboard
import com.brasator.fontspro.ime.text.key.KeyCode
import com.brasator.fontspro.ime.text.keyboard.KeyView
import com.google.firebase.FirebaseApp
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** Test helpers: run the main looper, set this keyboard up in the system, drive the keyboard. */
object Robo {
    /**
     * The component of this input method, which setKeyboard writes into the secure settings.
     */
    const val IME_ID = "com.brasator.fontspro/.ime.core.FontsProKeyboard"

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The app object is made anew for each test while statics stay: FontsApp registers its Firebase app again. */
    fun resetApp() = FirebaseApp.clearInstancesForTest()

    /** Marks this keyboard as enabled, and as the default input method when [default] is true. */
    fun setKeyboard(enabled: Boolean, default: Boolean) {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // Both settings are overwritten as a whole, so any other input method listed there is
        // dropped.
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_INPUT_METHODS, if (enabled) IME_ID else "")
        Settings.Secure.putString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD, if (default) IME_ID else "")
    }

    /** The keyboard service with its input view made and input started on [editText]. */
    class Keyboard(val controller: ServiceController<FontsProKeyboard>, val inputView: View, val editText: EditText) {
        val service: FontsProKeyboard get() = controller.get()

        /**
         * Collected afresh on each call, so the list reflects the view tree as it is after any
         * earlier press.
         */
        fun keys(): List<KeyView> = ArrayList<KeyView>().also { collect(inputView, it) }

        fun press(code: Int) {
            // Throws NoSuchElementException when no key has that code.
            keys().first { it.data.code == code }.performClick()
            idle()
        }

        /** Presses the keys for [text]: shift before each capital. */
        fun type(text: String) {
            for (c in text) {
                if (c.isUpperCase()) press(KeyCode.SHIFT)
                // Example: "Hi" presses SHIFT, then the key with code 104 for 'h', then the key
                // with code 105 for 'i'. A space needs a key with code 32.
                press(c.lowercaseChar().code)
            }
        }

        fun fontButtons(): List<Button> {
            val strip = inputView.findViewById<LinearLayout>(R.id.fonts_tabs_linear_layout)
            // Every child of the strip is cast to Button, so any other kind of child throws.
            return (0 until strip.childCount).map { strip.getChildAt(it) as Button }
        }

        /** Taps the smartbar strip's button of the font named [name]. */
        fun tapFont(name: String) {
            // The button text must match exactly, and no match throws.
            fontButtons().first { it.text.toString() == name }.performClick()
            idle()
        }

        private fun collect(view: View, out: MutableList<KeyView>) {
            if (view is KeyView) out.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
        }
    }

    fun startKeyboard(editText: EditText = EditText(RuntimeEnvironment.getApplication())): Keyboard {
        val controller = Robolectric.buildService(FontsProKeyboard::class.java).create()
        val service = controller.get()
        val inputView = service.onCreateInputView()
        idle()
        val info = EditorInfo()
        (service.onCreateInputMethodInterface() as InputMethod).startInput(editText.onCreateInputConnection(info), info)
        // Then the service is told that its view is starting for that editor, not as a restart.
        service.onStartInputView(info, false)
        idle()
        return Keyboard(controller, inputView, editText)
    }
}
