/*
 * Robolectric tests for ThemeDetailActivity, opened the way detail() does it: the shared
 * FontsApp.KEYBOARD_THEME_TYPE is set, then LibraryThemeDetailActivity.newIntent builds the
 * intent. They check the preview image and closing by the back button or a downward swipe. They
 * also check the native ad slot, fed from AdsManager's cached ad or from its own load, and that
 * the apply button stores a theme in PrefHelper and repaints a running keyboard. Drawables are
 * compared by drawing them and reading pixels under native graphics, because the screen and the
 * keyboard build their own drawable instances.
 */
package com.brasator.fontspro.ui.theme

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brasator.fontspro.R
import com.brasator.fontspro.Robo
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.data.Item
import com.brasator.fontspro.ime.core.PrefHelper
import com.brasator.fontspro.ime.text.key.KeyCode
import com.brasator.fontspro.ime.theme.mGoldThemeList
import com.brasator.fontspro.utils.adutils.AdsManager
import com.brasator.fontspro.utils.adutils.MADConfig
import com.brasator.fontspro.utils.adutils.ModuleAdName
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeDetailTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Robo.resetApp()

    /** The detail of a theme as the gallery opens it: 1 for a picture theme, 2 for a gold theme. */
    private fun detail(type: Int, item: Item): ThemeDetailActivity {
        // A shared static, set before the intent and the activity are built so their setup sees
        // this type; each call overrides the last.
        FontsApp.KEYBOARD_THEME_TYPE = type
        val intent = LibraryThemeDetailActivity.newIntent(app, item, "theme")
        return Robolectric.buildActivity(ThemeDetailActivity::class.java, intent).setup().visible().get().also { Robo.idle() }
    }

    /**
     * The image field carries the resource id as its decimal string.
     */
    private fun picture(drawable: Int) = Item().apply { image = drawable.toString() }

    /**
     * Indexes the shared gold theme list, so gold(3) here and mGoldThemeList[3] below are the same
     * bean.
     */
    private fun gold(index: Int) = Item().apply { themeBean = mGoldThemeList[index] }

    /**
     * Fails with a cast error unless the drawable is a bitmap.
     */
    private fun centrePixel(drawable: Drawable) = (drawable as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    /** The colour a drawable shows in its current state, drawn small. */
    private fun pixelOf(drawable: Drawable): Int {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // A new drawable from the constant state is drawn, so the shown one keeps its bounds;
        // copying the state set makes a state-list drawable pick the same child. Sampling (4, 4)
        // reads the middle of the 8 by 8 square.
        drawable.constantState!!.newDrawable().apply { setBounds(0, 0, 8, 8); state = drawable.state }.draw(Canvas(bitmap))
        return bitmap.getPixel(4, 4)
    }

    /**
     * One pixel per side is enough to tell the different backgrounds apart.
     */
    private fun Drawable.looksLike(resource: Int) = pixelOf(this) == pixelOf(ContextCompat.getDrawable(app, resource)!!)

    /**
     * Counts the analytics events logged so far that mark a review request: select_content with
     * content type launch_review_flow.
     */
    private fun reviewsAsked() = FirebaseAnalytics.getInstance(app).loggedEvents
        .count { it.name == "select_content" && it.params?.getString("content_type") == "launch_review_flow" }

    private fun swipeDown(view: View) {
        val time = SystemClock.uptimeMillis()
        // The drag runs down the middle of the view. It starts at a quarter of the height and
        // makes ten moves of a twentieth each, 16 ms apart, ending at three quarters; for an 800
        // px view it goes 200, 240, and so on up to 600.
        val x = view.width / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, view.height / 4f, 0))
        for (step in 1..10) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, x, view.height / 4f + step * view.height / 20f, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, view.height * 3 / 4f, 0))
        // 50 rounds of 20 ms let the settle animation of the drag run to its end.
        repeat(50) { Robo.idleFor(20); view.computeScroll() }
    }

    @Test
    fun showsThePreviewAndClosesByBackOrSwipe() {
        val detail = detail(1, picture(R.drawable.theme_style_nature_8))
        val preview = detail.findViewById<ImageView>(R.id.image_preview)
        // The preview loads asynchronously; up to 20 rounds of 20 ms are allowed.
        repeat(20) { if (preview.drawable !is BitmapDrawable) { Thread.sleep(20); Robo.idle() } }
        // The loaded bitmap is a different object, so the centre pixels of the resource and of the
        // preview are compared instead.
        assertEquals(centrePixel(ContextCompat.getDrawable(app, R.drawable.theme_style_nature_8)!!), centrePixel(preview.drawable))
        val apply = detail.findViewById<TextView>(R.id.button_download)
        assertEquals(View.VISIBLE, apply.visibility)
        assertEquals(app.getString(R.string.submit), apply.text.toString())

        detail.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(detail.isFinishing)

        // The second detail is a gold theme, closed by dragging its main layout down.
        val swiped = detail(2, gold(3))
        swipeDown(swiped.findViewById(R.id.layout_main))
        assertTrue(swiped.isFinishing)
    }

    @Test
    fun aCachedAdShowsOnTheDetailAndAModuleAdWithoutOneStillLoads() {
        val ads = AdsManager.getInstance(app)
        fun headline(detail: ThemeDetailActivity) =
            detail.findViewById<ViewGroup>(R.id.ad_container).getChildAt(0).findViewById<TextView>(R.id.ad_title).text.toString()
        // A module ad name is configured only for this part; the finally block clears the static
        // setting so it does not reach the rest of the test.
        MADConfig.setDetailViewUseModuleAd(ModuleAdName.Builder().build())
        try {
            // An ad cached in AdsManager is what the detail shows first.
            ads.saveDetailAd = UnifiedNativeAd("Module ad", "Body", "Go", null)
            assertEquals("Module ad", headline(detail(1, picture(R.drawable.theme_style_nature_8))))
            // With no cached ad the screen loads one itself.
            AdLoader.fillNextLoad(UnifiedNativeAd("Loaded ad", "Body", "Go", null))
            val uncached = detail(1, picture(R.drawable.theme_style_nature_8))
            // Once the ad has loaded, the spinner is gone.
            assertEquals(View.GONE, uncached.findViewById<View>(R.id.loading).visibility)
            assertEquals("Loaded ad", headline(uncached))
        } finally {
            MADConfig.setDetailViewUseModuleAd(null)
        }
        // With the module setting cleared, a cached ad is still used.
        ads.saveDetailAd = UnifiedNativeAd("Cached ad", "Body", "Go", null)
        assertEquals("Cached ad", headline(detail(1, picture(R.drawable.theme_style_nature_8))))
    }

    @Test
    fun applyStoresTheThemeAndRepaintsTheKeyboardAndASecondReplacesTheFirst() {
        Robo.setKeyboard(true, true)
        val keyboard = Robo.startKeyboard()
        val raised = mutableListOf<Boolean>()
        // Records each soft input visibility request; the first must be a request to show.
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setSoftInputVisibilityHandler { raised += it }
        val theme = PrefHelper.getDefaultInstance(app).theme
        // A baseline, since the count covers events logged through the whole run.
        val reviews = reviewsAsked()
        fun apply(detail: ThemeDetailActivity) {
            detail.findViewById<View>(R.id.button_download).performClick()
            Robo.idle()
            // Applying always closes the detail.
            assertTrue(detail.isFinishing)
        }

        apply(detail(1, picture(R.drawable.theme_style_nature_8)))
        assertEquals(true, raised.first())
        assertEquals(reviews + 1, reviewsAsked())
        // A picture theme is stored as the keyboard background resource and drawn as the
        // keyboard's background.
        assertEquals(R.drawable.theme_style_nature_8, theme.keyboardDiyBgResource)
        assertTrue(keyboard.inputView.background.looksLike(R.drawable.theme_style_nature_8))

        // Taken before applying, so the stored values are compared with the bean the detail got.
        val bean = mGoldThemeList[3]
        apply(detail(2, gold(3)))
        assertEquals(reviews + 2, reviewsAsked())
        // A gold theme stores three resources (keyboard background, key background and shift key
        // background), and the running keyboard shows each.
        assertEquals(bean.keyboardBgResource, theme.keyboardDiyBgResource)
        assertEquals(bean.keyDrawable, theme.keyDiyBgResource)
        assertEquals(bean.keyShiftDrawable, theme.keyDiyShiftBgResource)
        assertTrue(keyboard.inputView.background.looksLike(bean.keyboardBgResource))
        val keys = keyboard.keys()
        assertTrue(keys.first { it.data.code == 'a'.code }.background.looksLike(bean.keyDrawable))
        assertTrue(keys.first { it.data.code == KeyCode.SHIFT }.background.looksLike(bean.keyShiftDrawable))
    }

    @Test
    fun theAdSlotShowsALoadedAdRequestsAgainAfterAnHourAndHidesOnNoFill() {
        fun adTitle(detail: ThemeDetailActivity): String {
            // 200 ms are run first so a requested load can land.
            Robo.idleFor(200)
            // With ?. a slot without an ad title gives the text "null", so a missing ad fails the
            // equality instead of throwing.
            return detail.findViewById<View>(R.id.ad_container).findViewById<TextView>(R.id.ad_title)?.text.toString()
        }
        AdLoader.fillNextLoad(UnifiedNativeAd("First ad", "Body", "Go", null))
        // That first ad is shown in the slot.
        assertEquals("First ad", adTitle(detail(1, picture(R.drawable.theme_style_nature_8))))
        // A cached native ad expires after an hour; the next detail asks for a fresh one.
        Robo.idleFor(3_600_000)
        AdLoader.fillNextLoad(UnifiedNativeAd("Fresh ad", "Body", "Go", null))
        assertEquals("Fresh ad", adTitle(detail(1, picture(R.drawable.theme_style_nature_8))))
        // The detail asks for one ad only; when it finds no fill, the spinner and the slot go.
        Robo.idleFor(3_600_000)
        val empty = detail(1, picture(R.drawable.theme_style_nature_8))
        Robo.idleFor(200)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.loading).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.ad_container).visibility)
    }
}
