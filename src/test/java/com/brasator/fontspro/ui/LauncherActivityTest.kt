/*
 * Tests where the splash screen sends the user. On a first start it asks for the app-open ad and
 * moves to MainActivity about two seconds later; without a network it moves at once and shows a
 * toast. On a later start with this keyboard as default it opens the gallery, and leaving early
 * cancels the pending move. startSplash sets FontsApp.isFirstRun before building the activity,
 * because the splash reads and clears it while it starts.
 */
package com.brasator.fontspro.ui

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import com.brasator.fontspro.R
import com.brasator.fontspro.Robo
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.ui.input.InputKeyboardActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.formats.UnifiedNativeAd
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Robo.resetApp()

    private fun startSplash(firstRun: Boolean): LauncherActivity {
        FontsApp.isFirstRun = firstRun
        return Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    }

    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun firstStartAsksForTheAppOpenAdAndMovesToSetupAfterTwoSeconds() {
        Robo.setKeyboard(false, false)
        // Waits up to about two seconds for the app's ad prefetcher to exist before queueing the
        // fill.
        repeat(100) { if (FontsApp.sAdPrefetcher == null) Thread.sleep(20) }
        AdLoader.fillNextLoad(UnifiedNativeAd("Open ad", "Body", "Go", null))
        val splash = startSplash(firstRun = true)
        Robo.idle()
        // The splash clears the first-run flag.
        assertFalse(FontsApp.isFirstRun)
        // At 1.9 seconds nothing has started and the splash is still open.
        Robo.idleFor(1900)
        assertNull(started(splash))
        assertFalse(splash.isFinishing)
        // The splash's request fetched the filled ad, so the next show request can show it.
        var shown = false
        FontsApp.appOpenManager!!.showAdIfAvailable(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { shown = true }
        })
        assertTrue(shown)
        // Dismissing the ad's dialog and passing the two-second mark lets the move to MainActivity
        // go ahead.
        ShadowDialog.getLatestDialog().dismiss()
        Robo.idleFor(100)
        assertEquals(MainActivity::class.java.name, started(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withoutNetworkMovesToSetupAtOnceAndSaysWhy() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = startSplash(firstRun = true)
        // No idle step is needed here: the move happens during setup.
        assertEquals(MainActivity::class.java.name, started(splash))
        assertTrue(splash.isFinishing)
        assertEquals(app.getString(R.string.out_of_network), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun laterStartWithThisKeyboardAsDefaultOpensTheGallery() {
        Robo.setKeyboard(true, true)
        val splash = startSplash(firstRun = false)
        assertEquals(InputKeyboardActivity::class.java.name, started(splash))
        assertTrue(splash.isFinishing)
        // Routed once: no ad timer follows with the main screen.
        Robo.idleFor(2100)
        assertNull(started(splash))
    }

    @Test
    fun leavingTheSplashBeforeTwoSecondsOpensNothingLater() {
        FontsApp.isFirstRun = true
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        Robo.idleFor(1000)
        controller.pause().stop().destroy()
        Robo.idleFor(2000)
        // Destroyed after one second, the splash starts nothing even three seconds in.
        assertNull(started(controller.get()))
    }
}
