/*
 * Robolectric tests that drive InputKeyboardActivity under native graphics, so bitmaps and
 * drawables really render. The activity is a RecyclerView gallery with a try-out text field, a
 * colour row, section titles, ad cards and theme rows. gallery() sets the keyboard state and
 * builds the activity visible. row() scrolls a position into view so its holder exists, and kind()
 * names a row by the views it holds. The tests assert on those names and on the activity's data
 * list, and they share global state: the head and node theme lists, preferences and PrefHelper's
 * theme. Robo.resetApp() runs after every test.
 */
package com.brasator.fontspro.ui.input

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brasator.fontspro.R
import com.brasator.fontspro.Robo
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.ime.core.PrefHelper
import com.brasator.fontspro.ime.theme.mHeadThemeList
import com.brasator.fontspro.ime.theme.mNodeThemeList
import com.brasator.fontspro.ui.theme.ThemeDetailActivity
import com.brasator.fontspro.utils.SharedPreferencesUtils
import com.flask.colorpicker.ColorPickerView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.yalantis.ucrop.UCropActivity
import java.io.File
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryTest {
    /**
     * A getter, so every use asks RuntimeEnvironment for the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Also a getter, so each assertion reads the theme from PrefHelper again after the picks above
     * it rather than a value taken earlier.
     */
    private val theme get() = PrefHelper.getDefaultInstance(app).theme

    @After
    fun tearDown() = Robo.resetApp()

    private fun gallery(): InputKeyboardActivity {
        // Called before the activity is built, so its setup already sees this keyboard state.
        Robo.setKeyboard(true, true)
        // setup() takes the activity through create, start and resume. visible() attaches its
        // window so views are measured and laid out, which the RecyclerView needs to bind rows and
        // pickColour needs for a non-zero picker width.
        val activity = Robolectric.buildActivity(InputKeyboardActivity::class.java).setup().visible().get()
        Robo.idle()
        return activity
    }

    private fun InputKeyboardActivity.row(position: Int): View {
        val list = findViewById<RecyclerView>(R.id.rv_input_fonts)
        // A RecyclerView only holds view holders for laid-out positions, so the position is
        // scrolled in and 20 ms of work are run before the lookup; the !! fails the test when the
        // row is still not bound.
        list.scrollToPosition(position)
        Robo.idleFor(20)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun InputKeyboardActivity.rowCount() = findViewById<RecyclerView>(R.id.rv_input_fonts).adapter!!.itemCount

    /**
     * Drawables loaded from one resource share a constant state, so equal states mean the image
     * shows that resource; an image with no drawable gives null and so false.
     */
    private fun ImageView.shows(drawable: Int) =
        this.drawable?.constantState == ContextCompat.getDrawable(context, drawable)!!.constantState

    /** What a row shows: the try-out field, the colour row, a title, an ad card, a theme (locked or not). */
    private fun InputKeyboardActivity.kind(position: Int): String {
        val row = row(position)
        val lock = row.findViewById<ImageView>(R.id.item_unlock_image)
        // The first match wins. The field and the colour row are told apart before the title, ad
        // and lock checks, and the lock image is only read for rows that fell through all of
        // those.
        return when {
            row.findViewById<View>(R.id.editText) != null -> "field"
            row.findViewById<View>(R.id.iv_keyboard_color) != null && row.findViewById<View>(R.id.iv_keyview_color) != null &&
                row.findViewById<View>(R.id.iv_diy) != null -> "colours"
            row.findViewById<TextView>(R.id.title_text) != null -> "title " + row.findViewById<TextView>(R.id.title_text).text
            row.findViewById<ViewGroup>(R.id.ad_container) != null -> "ad with ${row.findViewById<ViewGroup>(R.id.ad_container).childCount} views"
            // A visible lock with the plain encryption icon marks a locked theme and the 24dp icon
            // an unlocked one; an invisible lock marks a free theme.
            lock.visibility == View.VISIBLE && lock.shows(R.drawable.ic_enhanced_encryption_black) -> "locked"
            lock.visibility == View.VISIBLE && lock.shows(R.drawable.ic_enhanced_encryption_black_24dp) -> "unlocked"
            lock.visibility == View.INVISIBLE -> "theme"
            else -> "?"
        }
    }

    /** The messages of the prompts (plain alert dialogs without a custom view) shown so far. */
    private fun prompts() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .mapNotNull { shadowOf(it).message?.toString() }

    @Test
    fun listsItsRowsAndTheFieldTakesKeyboardText() {
        val activity = gallery()
        // Each position is scrolled into view in turn, so kinds has one entry per adapter item, in
        // order.
        val kinds = (0 until activity.rowCount()).map { activity.kind(it) }
        assertEquals(listOf("field", "colours", "title " + app.getString(R.string.new_keyboard_theme)), kinds.take(3))
        assertEquals(listOf("title " + app.getString(R.string.new_keyboard_theme), "title " + app.getString(R.string.hot_theme)),
            kinds.filter { it.startsWith("title") })
        // Locked by name: the 10 gold themes and the 24 design themes, 4 before the node themes in
        // slots 4-28 (slot 12 is an ad) and 20 after.
        assertEquals(34, kinds.count { it == "locked" })
        // The 24 free themes have their lock image invisible.
        assertEquals(24, kinds.count { it == "theme" })
        // itemType 4 marks the hot-theme rows in the activity's data. Those named in
        // FontsApp.pagerArray must together carry exactly the head themes, compared as sets so
        // order and repeats are not checked; all the others must carry node themes.
        val hot = activity.data.filter { it.itemType == 4 }
        assertEquals(mHeadThemeList.toSet(), hot.filter { FontsApp.pagerArray.contains(it.name) }.map { it.theme }.toSet())
        assertTrue(hot.filter { !FontsApp.pagerArray.contains(it.name) }.all { it.theme in mNodeThemeList })
        // Both ad slots exist but hold no views, since nothing loads an ad into them in this test.
        assertEquals(listOf("ad with 0 views", "ad with 0 views"), kinds.filter { it.startsWith("ad") })

        val field = activity.row(0).findViewById<EditText>(R.id.editText)
        // The text is typed through the running keyboard into row 0's field, not set directly on
        // the view.
        Robo.startKeyboard(field).type("Hi")
        assertEquals("Hi", field.text.toString())
    }

    @Test
    fun hotThemesKeepTheirSlotsAfterARestart() {
        // The copies are taken before slots() first runs, so the restore below undoes whatever
        // that run did to the shared lists.
        val head = ArrayList(mHeadThemeList)
        val node = ArrayList(mNodeThemeList)
        // Each call builds a new gallery; pairing names with themes makes a swap of two themes
        // between slots fail the comparison.
        fun slots() = gallery().data.filter { it.itemType == 4 }.map { it.name to it.theme }
        val first = slots()
        // A new process starts with the lists as written; the stored preferences stay.
        mHeadThemeList.run { clear(); addAll(head) }
        mNodeThemeList.run { clear(); addAll(node) }
        // Equal slots with the lists reset mean the assignment came from what the first run
        // stored.
        assertEquals(first, slots())
    }

    @Test
    fun tappingAnUnlockedThemeOpensItsDetail() {
        val activity = gallery()
        // The first free theme row, found by scanning from the top.
        val position = (0 until activity.rowCount()).first { activity.kind(it) == "theme" }
        activity.row(position).findViewById<View>(R.id.iv_item_theme).performClick()
        Robo.idle()

        // The shadow records started intents; this takes the one the click produced.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ThemeDetailActivity::class.java.name, intent.component!!.className)
        // The detail is built from that very intent, so the test checks the extras the gallery
        // sends.
        val detail = Robolectric.buildActivity(ThemeDetailActivity::class.java, intent).setup().get()
        // The theme travels as the string form of its value in the item's image, the same way
        // ThemeDetailTest's picture() builds items.
        assertEquals(activity.data[position].theme.toString(), detail.item!!.image)
    }

    @Test
    fun aLockedThemeUnlocksOnlyWithAnEarnedReward() {
        val activity = gallery()
        val position = (0 until activity.rowCount()).first { activity.kind(it) == "locked" }
        val name = activity.data[position].name
        // Each attempt taps the theme's gold image, expects the lock dialog, taps its unlock view
        // and expects the dialog to close whatever the outcome.
        fun unlock() {
            activity.row(position).findViewById<View>(R.id.iv_item_gold_theme).performClick()
            Robo.idle()
            val lockDialog = ShadowDialog.getLatestDialog()
            assertTrue(lockDialog.isShowing)
            lockDialog.findViewById<View>(R.id.iv_unlock).performClick()
            Robo.idle()
            assertFalse(lockDialog.isShowing)
        }

        val notReady = app.getString(R.string.prompt_ad_not_ready)
        // No rewarded ad has loaded yet, so the attempt may only prompt that the ad is not ready:
        // the name's preference stays false, the row stays locked and nothing starts.
        unlock()
        assertEquals(listOf(notReady), prompts())
        assertFalse(SharedPreferencesUtils.getBoolean(app, name, false))
        assertEquals("locked", activity.kind(position))
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Both are set on RewardedAd before the load: the next load gets an ad, and showing it
        // grants one reward.
        RewardedAd.fillNextLoad()
        RewardedAd.earnRewardOnNextShow("coins", 1)
        activity.createAndLoadRewardedAd()
        Robo.idle()
        unlock()
        // The fresh ad loaded after the reward closes gets no fill: the "not ready" prompt again.
        assertEquals(listOf(notReady, app.getString(R.string.prompt_unlocked), notReady), prompts())
        // The unlock is stored as a boolean preference keyed by the theme's name, which is what
        // moves the row from locked to unlocked.
        assertTrue(SharedPreferencesUtils.getBoolean(app, name, false))
        assertEquals("unlocked", activity.kind(position))
        assertEquals(ThemeDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun InputKeyboardActivity.pickColour(card: Int, column: Int) {
        // The picker's grid: 13 columns (12 hues and grey), 7 rows; row 3 holds the pure hues.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        row(1).findViewById<View>(card).performClick()
        Robo.idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog !== before)
        val picker = find(dialog.window!!.decorView) { it is ColorPickerView } as ColorPickerView
        // Cells are taken as square (width over 13), and a tap goes to the centre of its cell in
        // row 3. With a 1040 px picker a cell is 80 px, so column 4 is hit at x 360, y 280. With
        // 12 hues spread evenly from red, column 4 is green and column 8 blue, as the assertions
        // expect.
        val cell = picker.width / 13f
        val x = cell * (column + 0.5f)
        val y = cell * 3.5f
        val time = SystemClock.uptimeMillis()
        // A down and an up at one point 50 ms apart make a tap that selects the cell.
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // The positive button confirms the choice, which is what stores the colour.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Robo.idle()
    }

    /**
     * Depth-first, parent before children; gives the first match, or null when none is found, in
     * which case the cast in pickColour fails.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    @Test
    fun theColourRowAndPhotoPaintTheKeyboard() {
        // The keyboard is started before the gallery so its input view is live and its repaint can
        // be seen.
        val keyboard = Robo.startKeyboard()
        val gallery = gallery()

        gallery.pickColour(R.id.iv_keyboard_color, 4)
        assertEquals(Color.GREEN, theme.keyboardDiyBgColor)
        assertEquals(Color.GREEN, (keyboard.inputView.background as ColorDrawable).color)

        gallery.pickColour(R.id.iv_keyview_color, 8)
        assertEquals(Color.BLUE, theme.keyDiyBgColor)
        val key = keyboard.keys().first { it.data.code == 'a'.code }
        // The key's background is a state drawable. Its current child is a GradientDrawable whose
        // colour list's default colour is the pick.
        assertEquals(Color.BLUE, (key.background.current as GradientDrawable).color!!.defaultColor)

        // Denied once; a second tap while the new request is open gets the empty result Android gives.
        gallery.row(1).findViewById<View>(R.id.iv_diy).performClick()
        val request = shadowOf(gallery).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // The first request is answered as denied.
        gallery.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        gallery.row(1).findViewById<View>(R.id.iv_diy).performClick()
        // An empty answer, as Android gives for a request that is interrupted, reusing the first
        // request's code.
        gallery.onRequestPermissionsResult(request.requestCode, arrayOf(), intArrayOf())
        // Across the denial and the empty result, only one toast is shown.
        assertEquals(1, ShadowToast.shownToastCount())
        // The permission must be declared in the app's manifest, not only requested at run time.
        assertTrue(app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions!!.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(gallery).nextStartedActivityForResult // the first tap's chooser; the second tap's goes on
        val chooser = shadowOf(gallery).nextStartedActivityForResult
        // The chooser wraps the real request in EXTRA_INTENT, and that request must ask to get
        // content.
        val picked = (chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!
        assertEquals(Intent.ACTION_GET_CONTENT, picked.action)
        val photo = File(app.cacheDir, "photo.png")
        // A 300 by 300 red PNG in the cache dir is what the picker returns.
        photo.outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result is handed back for the chooser's request as if the user had picked the file.
        shadowOf(gallery).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // That result starts the crop screen. It is built from its intent, and its own result code
        // and data are passed back to the gallery.
        val crop = shadowOf(gallery).nextStartedActivityForResult
        val cropper = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop.intent).create().get())
        shadowOf(gallery).receiveResult(crop.intent, cropper.resultCode, cropper.resultIntent)
        // Allows up to 50 rounds of 20 ms, about a second, for the keyboard background to turn
        // into a bitmap, since that happens off the main looper.
        repeat(50) { if (keyboard.inputView.background !is BitmapDrawable) { Thread.sleep(20); Robo.idle() } }

        // The crop is stored as this file in the gallery's cache dir, and the theme keeps its uri.
        assertEquals(Uri.fromFile(File(gallery.cacheDir, "fontspro_keyboard_theme.jpg")).toString(), theme.keyboardDiyBgUri)
        val shown = (keyboard.inputView.background as BitmapDrawable).bitmap
        // The square photo comes back 300 by 200, so the crop kept the full width at a 3:2 shape.
        assertEquals(300 to 200, shown.width to shown.height)
    }
}
