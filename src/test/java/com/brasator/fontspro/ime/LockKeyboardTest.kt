/*
 * Checks the lock overlay that covers a locked font on the keyboard: it shows only while GOTHIC is
 * the chosen font, a tap either opens InputKeyboardActivity or asks for an ad, and the font
 * unlocks only once a rewarded ad pays out. Both tests start the keyboard through Robo, find the
 * overlay in the input view by id, and read the unlock state from the shared preference keyed by
 * the GOTHIC name. tearDown destroys the keyboard controller and resets the app, so no preference
 * or queued ad carries into the next test.
 */
package com.brasator.fontspro.ime

import android.app.ActivityManager
import android.content.ComponentName
import android.view.View
import com.brasator.fontspro.R
import com.brasator.fontspro.Robo
import com.brasator.fontspro.ime.text.smartbar.GOTHIC
import com.brasator.fontspro.ime.text.smartbar.SERIF
import com.brasator.fontspro.ime.text.smartbar.SERIF_BOLD
import com.brasator.fontspro.ui.input.InputKeyboardActivity
import com.brasator.fontspro.utils.SharedPreferencesUtils
import com.google.android.gms.ads.rewarded.RewardedAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class LockKeyboardTest {
    private lateinit var kb: Robo.Keyboard
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so it finds the overlay in whichever input view kb
     * holds, including after the keyboard is started again.
     */
    private val lock get() = kb.inputView.findViewById<View>(R.id.text_input_lock)

    @After
    fun tearDown() {
        // Each test must assign kb before it ends, since it is read here without an initialized
        // check.
        kb.controller.destroy()
        Robo.resetApp()
    }

    /**
     * The flag defaults to false, so a missing key reads as still locked.
     */
    private fun unlocked() = SharedPreferencesUtils.getBoolean(app, GOTHIC, false)

    private fun tapLock() {
        lock.performClick()
        Robo.idle()
    }

    @Test
    fun lockedFontIsCoveredAndTheOverlayOpensTheGallery() {
        kb = Robo.startKeyboard()
        assertEquals(View.GONE, lock.visibility)
        // Each round shows the overlay for GOTHIC and hides it for one free font, and the free
        // font's name is the assertion message.
        for (free in listOf(SERIF_BOLD, SERIF, "Normal")) {
            kb.tapFont(GOTHIC)
            assertEquals(View.VISIBLE, lock.visibility)
            kb.tapFont(free)
            assertEquals(free, View.GONE, lock.visibility)
        }

        kb.tapFont(GOTHIC)
        tapLock()
        // With no ad setup in place, the tap goes to the gallery activity, and the overlay and the
        // locked state stay as they were.
        assertEquals(InputKeyboardActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals(View.VISIBLE, lock.visibility)
        assertFalse(unlocked())
    }

    @Test
    fun onlyTheTestsOwnRewardUnlocksTheFont() {
        kb = Robo.startKeyboard()
        kb.tapFont(GOTHIC)
        // With this keyboard enabled and default and the gallery as the top task, the tap below
        // starts no activity and turns to the ad path instead.
        Robo.setKeyboard(enabled = true, default = true)
        Robolectric.buildActivity(InputKeyboardActivity::class.java).setup()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(ActivityManager.RunningTaskInfo().apply {
            topActivity = ComponentName(app, InputKeyboardActivity::class.java)
        }))

        tapLock()
        assertNull(shadowOf(app).nextStartedActivity)
        // No ad was loaded, so the tap only shows the not-ready prompt.
        assertEquals(app.getString(R.string.prompt_ad_not_ready), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals(View.VISIBLE, lock.visibility)
        assertFalse(unlocked())

        // Queue one filled load and one reward for the next show, then start a fresh keyboard
        // before tapping again.
        RewardedAd.fillNextLoad()
        RewardedAd.earnRewardOnNextShow("coins", 1)
        kb.controller.destroy()
        kb = Robo.startKeyboard()
        kb.tapFont(GOTHIC)
        assertEquals(View.VISIBLE, lock.visibility)
        tapLock()
        // The reward sets the GOTHIC flag and hides the overlay at once, with no other font
        // tapped.
        assertTrue(unlocked())
        assertEquals(View.GONE, lock.visibility)
    }
}
