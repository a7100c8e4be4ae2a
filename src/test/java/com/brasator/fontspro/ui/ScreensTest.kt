/*
 * Opens the app's other screens one by one. About binds its version field. The simple web page
 * loads its url and handles back through its history. An uncaught exception kills the process and
 * launches CrashDialogActivity with the trace. The native interstitial either closes straight to
 * its target or shows a preloaded ad with a skip. Each test builds its activity through
 * Robolectric, and tearDown resets the app.
 */
package com.brasator.fontspro.ui

import android.content.ClipboardManager
import android.os.Process
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.brasator.fontspro.R
import com.brasator.fontspro.Robo
import com.brasator.fontspro.crashutility.CrashDialogActivity
import com.brasator.fontspro.ui.about.AboutActivity
import com.brasator.fontspro.ui.admob.AdmobNativeInterstitialActivity
import com.brasator.fontspro.ui.settings.activity.SimpleWebActivity
import com.brasator.fontspro.utils.adutils.MADAdController
import com.google.android.gms.ads.AdLoader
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
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Robo.resetApp()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun aboutShowsTheVersionUnderItsTitleAndFollowsItsField() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        Robo.idle()
        val root = about.window.decorView
        assertEquals(app.getString(R.string.about__title), about.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("Version : 1.7.5", text(root, R.id.about_vs))
        assertTrue(root.findViewById<View>(R.id.about_vs).isShown)
        // Setting the observable field is enough; after idle the view shows the new text.
        about.mModel.appVersion.set("Version : 2.0")
        Robo.idle()
        assertEquals("Version : 2.0", text(root, R.id.about_vs))
    }

    @Test
    fun webPageLoadsItsUrlShowsItsTitleGoesBackThenCloses() {
        fun start(url: String) = Robolectric.buildActivity(SimpleWebActivity::class.java,
            SimpleWebActivity.getLaunchIntent(app, url, 0)).setup().get()
        val web = start("https://example.com/a")
        val page = web.findViewById<WebView>(R.id.webView)
        assertEquals("https://example.com/a", shadowOf(page).lastLoadedUrl)
        // The chrome client's title callback fills the title bar.
        shadowOf(page).webChromeClient.onReceivedTitle(page, "Page A")
        assertEquals("Page A", text(web.window.decorView, R.id.title_text))
        // The user follows a link from page A to page B.
        shadowOf(page).run { pushEntryToHistory("https://example.com/a"); pushEntryToHistory("https://example.com/b") }
        // With two history entries, the first back goes back once and keeps the screen open; the
        // second finishes it.
        web.onBackPressed()
        assertEquals(1, shadowOf(page).goBackInvocations)
        assertFalse(web.isFinishing)
        web.onBackPressed()
        assertTrue(web.isFinishing)

        val other = start("https://example.com/c")
        // The close control finishes the screen, with no history to go back through.
        other.findViewById<View>(R.id.title_close).performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun unhandledCrashIsRecordedShownCopiedAndClosed() {
        // The exception is thrown on its own thread and joined, so the app's uncaught handler has
        // run before the checks.
        Thread { throw IllegalStateException("boom") }.apply { start(); join() }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CrashDialogActivity::class.java.name, intent.component!!.className)
        val dialog = Robolectric.buildActivity(CrashDialogActivity::class.java, intent).setup().get()
        val trace = text(dialog.window.decorView, R.id.stacktrace)
        // The trace text starts with the exception's class and message.
        assertTrue(trace.startsWith("java.lang.IllegalStateException: boom"))
        dialog.findViewById<View>(R.id.copy_to_clipboard).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        // Copy puts the same trace text in the clipboard's first item.
        assertEquals(trace, clipboard.primaryClip!!.getItemAt(0).text.toString())
        dialog.findViewById<View>(R.id.close).performClick()
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun nativeInterstitialClosesWithoutAdAndSkipsToTheTargetWithOne() {
        fun start(adId: String) = Robolectric.buildActivity(AdmobNativeInterstitialActivity::class.java,
            AdmobNativeInterstitialActivity.getNewIntent(app, adId)
                .putExtra("launchPackage", app.packageName)
                .putExtra("launchClass", MainActivity::class.java.name)).setup().get()
        // A preload that finds no fill leaves the unit free for the next one.
        MADAdController.getInstance().preLoadAdmobUnifiedNativeAd(app, "unit-filled")
        Robo.idle()
        AdLoader.fillNextLoad(UnifiedNativeAd("Ad headline", "Ad body", "Install", null))
        // This second preload gets the queued fill and keeps the ad for that unit.
        MADAdController.getInstance().preLoadAdmobUnifiedNativeAd(app, "unit-filled")
        Robo.idle()

        // With no preloaded ad, the screen finishes and starts the target named in the launch
        // extras.
        val empty = start("unit-empty")
        assertTrue(empty.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(empty).nextStartedActivity.component!!.className)

        val shown = start("unit-filled")
        assertFalse(shown.isFinishing)
        assertEquals("Ad headline", text(shown.window.decorView, R.id.nativeAdTitle))
        // While the ad shows nothing starts; skip starts the target and finishes.
        assertNull(shadowOf(shown).nextStartedActivity)
        shown.findViewById<View>(R.id.nativeAdSkip).performClick()
        assertTrue(shown.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(shown).nextStartedActivity.component!!.className)
    }
}
