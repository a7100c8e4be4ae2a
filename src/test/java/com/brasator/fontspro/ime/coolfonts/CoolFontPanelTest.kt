/*
 * Drives the cool-font panel opened by the more button: its FONTS and HISTORY pages, choosing a
 * font from a card, the panel's own delete and ABC keys, and the font history that FontService
 * keeps across restarts. Because the lists fill on a background thread, every read goes through
 * shownList, which polls the nested flippers until a list has children. historyPage opens the
 * panel, taps the second tab and returns the names that list holds. tearDown destroys the
 * controller only when kb was set, since one test reads the history before it starts any keyboard.
 */
package com.brasator.fontspro.ime.coolfonts

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import com.brasator.fontspro.R
import com.brasator.fontspro.Robo
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.ime.core.FontService
import com.brasator.fontspro.ime.text.smartbar.GOTHIC
import com.brasator.fontspro.ime.text.smartbar.SCRIPT
import com.brasator.fontspro.ime.text.smartbar.SERIF
import com.brasator.fontspro.ime.text.smartbar.adpter.FontAdapter
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoolFontPanelTest {
    private lateinit var kb: Robo.Keyboard

    @After
    fun tearDown() {
        if (::kb.isInitialized) kb.controller.destroy()
        Robo.resetApp()
    }

    /** The keyboard with its view in a window, as the panel's pages are built once attached. */
    private fun start() {
        kb = Robo.startKeyboard()
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(kb.inputView)
        Robo.idle()
    }

    private fun view(id: Int) = kb.inputView.findViewById<View>(id)

    /** The list of the panel's shown page (FONTS or HISTORY), once built on its background thread. */
    private fun shownList(): RecyclerView {
        // Tries up to 100 times, 20 ms apart, so about two seconds, and treats an unbuilt or still
        // empty list as not ready; running out of tries throws.
        val pages = kb.inputView.findViewById<ViewFlipper>(R.id.cool_font_input_view_flipper)
        repeat(100) {
            // The outer flipper's current child holds an inner flipper as its first child, and
            // that flipper's current view is the page; any step of another type yields null and
            // another try.
            val page = ((pages.currentView as? ViewGroup)?.getChildAt(0) as? ViewFlipper)?.currentView
            val list = page?.findViewById<RecyclerView>(R.id.rv_cool_font)
            if (list != null && list.childCount > 0) return list
            Thread.sleep(20)
            Robo.idle()
        }
        throw AssertionError("the panel shows no list")
    }

    /**
     * Names come from the adapter's data, so rows not laid out on screen count too.
     */
    private fun names(list: RecyclerView) = (list.adapter as FontAdapter).data.map { it.fontName }

    private fun historyPage(): List<String?> {
        view(R.id.bt_more).performClick()
        // Tab index 1 is HISTORY.
        kb.inputView.findViewById<TabLayout>(R.id.cool_font_input_tabs).getTabAt(1)!!.view.performClick()
        Robo.idle()
        return names(shownList())
    }

    /** A finger down then up: the panel's own DEL and ABC act on touches, not clicks. */
    private fun touch(id: Int) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events share one down time and land at (1, 1) inside the view.
            view(id).dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1f, 1f, 0))
        }
        Robo.idle()
    }

    @Test
    fun morePanelListsFontsAndHistoryAndReturns() {
        start()
        kb.type("hi")
        view(R.id.bt_more).performClick()
        assertEquals(View.VISIBLE, view(R.id.cool_font_input).visibility)
        assertEquals(View.GONE, view(R.id.text_input_area).visibility)

        val fonts = shownList()
        // The FONTS page lists the names of the service's fontOrder in the same order.
        assertEquals(FontsApp.instance.fontService.fontOrder.map { it.name }, names(fonts))
        // Only laid-out children are searched, so GOTHIC must be among the cards on screen.
        val card = (0 until fonts.childCount).map { fonts.getChildAt(it).findViewById<TextView>(R.id.font_button) }
            .first { it.text.toString() == GOTHIC }
        card.performClick()
        Robo.idle()
        // The card tap sets the current font, marks the card, and swaps the panel out for the text
        // input area.
        assertEquals(GOTHIC, FontService.currentFont?.name)
        assertTrue(card.isSelected)
        assertEquals(View.GONE, view(R.id.cool_font_input).visibility)
        assertEquals(View.VISIBLE, view(R.id.text_input_area).visibility)
        kb.type("hi")
        // The first "hi" was typed before the change and stays plain; only the second takes GOTHIC
        // glyphs.
        assertEquals("hi𝖍𝖎", kb.editText.text.toString())

        assertEquals(GOTHIC, historyPage().first())
        // The panel's delete removes the whole last glyph, both chars of its surrogate pair, not
        // just one char.
        touch(R.id.media_input_backspace_button)
        assertEquals("hi𝖍", kb.editText.text.toString())
        touch(R.id.cool_font_input_switch_to_text_input_button)
        assertEquals(View.GONE, view(R.id.cool_font_input).visibility)
        assertEquals(View.VISIBLE, view(R.id.text_input_area).visibility)

        // Opened again on HISTORY, the panel lists the font just tapped on the smartbar first.
        kb.tapFont(SCRIPT)
        view(R.id.bt_more).performClick()
        Robo.idle()
        assertEquals(SCRIPT, names(shownList()).first())
    }

    @Test
    fun historyIsNewestFirstWithoutRepeatsAndSurvivesARestart() {
        start()
        // GOTHIC is tapped twice: the second tap moves it to the front instead of adding a repeat,
        // and Normal, the starting font, ends up last.
        for (name in listOf(SCRIPT, GOTHIC, SERIF, GOTHIC)) kb.tapFont(name)
        assertEquals(listOf(GOTHIC, SERIF, SCRIPT, "Normal"), historyPage())

        kb.controller.destroy()
        start()
        // Normal is filtered out, so after the restart only the order of the tapped fonts is
        // compared.
        assertEquals(listOf(GOTHIC, SERIF, SCRIPT), historyPage().filter { it != "Normal" })
    }

    @Test
    fun historyKeepsTheTenNewestAcrossARestart() {
        // The history starts empty, before any keyboard exists in this test.
        assertEquals(emptyList<Any>(), FontService.getFontHistoryList())
        kb = Robo.startKeyboard()
        // Twelve distinct names after the first in fontOrder, two more than the history keeps.
        val chosen = FontsApp.instance.fontService.fontOrder.distinctBy { it.name }.drop(1).take(12)
        chosen.forEach { FontService.setCurrentFont(it) }
        val newest = chosen.map { it.name }.reversed()
        // Newest first, the ten kept are the 12th through the 3rd fonts set; the two oldest drop
        // off.
        assertEquals(newest.take(10), FontService.getFontHistoryList().map { it.fontName })

        kb.controller.destroy()
        kb = Robo.startKeyboard()
        val after = FontService.getFontHistoryList().map { it.fontName }
        val kept = after.filter { it != "Normal" }
        // After the restart Normal may appear, but the list holds at most ten and the other names
        // are still a newest-first prefix of what was set.
        assertTrue(after.size <= 10)
        assertEquals(newest.first(), kept.first())
        assertEquals(newest.take(kept.size), kept)
    }
}
