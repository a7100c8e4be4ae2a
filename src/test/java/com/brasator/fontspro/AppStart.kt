/*
 * Walks the launch chain one activity at a time. start builds the front activity with Robolectric
 * and advances the main looper in half-second steps until that activity or the app asks for
 * another explicit activity, then uses that intent for the next round. printScreen, texts and draw
 * turn each screen into console lines and a PNG, and keyboard reuses draw for the keyboard's view.
 */
package com.brasator.fontspro

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.brasator.fontspro.ime.text.key.KeyCode
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start, as Android would do it, run here by `mvn -B test -Dtest=AppStart`: the app is
 * started from the manifest's launcher intent, its own timers and navigation run, and each activity
 * that comes to the front is printed (class, texts, buttons) and drawn to target/screens/. Then the
 * keyboard service is created, its input view made, input started on an EditText, and the keyboard's
 * own key views are pressed for the text in -Dstart.text (default "Hi there"), then again after the
 * font in -Dstart.font (default "𝑺𝒆𝒓𝒊𝒇") is tapped on the smartbar, then delete once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val screens = File("target/screens").apply { mkdirs() }
    /**
     * Counts pictures so that each file name gets the next number.
     */
    private var shot = 0

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var seen = 0
        // At most six screens are visited, so screens that keep starting each other still come to
        // an end.
        while (intent != null && seen < 6) {
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            // Android gives the front activity's window the focus once it shows.
            val activity = Robolectric.buildActivity(activityClass, intent).setup().windowFocusChanged(true).get()
            seen++
            intent = null
            // Lets the screen's own timers run (the splash waits 2 s) until it starts the next one.
            for (step in 0 until 10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                // The app's queue is checked before the activity's, and the first started intent
                // found is used.
                intent = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
                // An intent without a component, such as one that opens another app, is printed
                // and not followed.
                if (intent != null && intent.component == null) {
                    println("  opens ${intent.action ?: intent}")
                    intent = null
                }
                // At most 10 steps of 500 ms are run, so each screen gets 5 s to move on.
                if (intent != null) break
            }
            printScreen(activity.javaClass.name, activity.window.decorView)
        }
        keyboard(System.getProperty("start.text") ?: "Hi there", System.getProperty("start.font") ?: "𝑺𝒆𝒓𝒊𝒇")
    }

    private fun keyboard(text: String, font: String) {
        val keyboard = Robo.startKeyboard()
        keyboard.type(text)
        println("Keyboard typed \"$text\": the EditText holds \"${keyboard.editText.text}\"")
        keyboard.tapFont(font)
        keyboard.type(" $text")
        println("Font $font chosen on the smartbar, typed \" $text\": the EditText holds \"${keyboard.editText.text}\"")
        keyboard.press(KeyCode.DELETE)
        println("Delete pressed: the EditText holds \"${keyboard.editText.text}\"")
        val inputView = keyboard.inputView
        // The input view has no window here, so it is measured at an exact width of 1080 px and
        // its own height, then laid out, which gives draw a size.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        inputView.layout(0, 0, inputView.measuredWidth, inputView.measuredHeight)
        draw("FontsProKeyboard", inputView)
    }

    private fun printScreen(name: String, root: View) {
        println("Screen: $name")
        texts(root)
        draw(name.substringAfterLast('.'), root)
    }

    private fun texts(view: View) {
        if (!view.isShown) return
        // Button is checked first because a Button is also a TextView.
        if (view is Button) println("  [button] ${view.text}" + if (view.isEnabled) "" else " (disabled)")
        else if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }

    private fun draw(name: String, view: View) {
        // A view that was never laid out has zero size and is skipped, since Bitmap.createBitmap
        // refuses zero dimensions.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Example: if the keyboard is the fifth picture, it is saved as 05-FontsProKeyboard.png.
        val file = File(screens, "%02d-%s.png".format(++shot, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  picture: $file")
    }
}
