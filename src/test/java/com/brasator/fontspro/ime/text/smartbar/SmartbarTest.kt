/*
 * Defines the styled font names the keyboard tests share and checks the smartbar's font buttons.
 * Exactly one button is marked for the current font, the keys relabel, and typing uses that font.
 * After the guide broadcast rebuilds the strip, the manager's fontButtons must point at the newly
 * built views.
 */
package com.brasator.fontspro.ime.text.smartbar

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brasator.fontspro.Robo
import com.brasator.fontspro.ime.core.FontService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

const val SERIF_BOLD = "𝑺𝒆𝒓𝒊𝒇"
const val SERIF = "𝑆𝑒𝑟𝑖𝑓"
const val GOTHIC = "𝕲𝖔𝖙𝖍𝖎𝖈"
const val SCRIPT = "𝒮𝒸𝓇𝒾𝓅𝓉"

@RunWith(RobolectricTestRunner::class)
class SmartbarTest {
    private lateinit var kb: Robo.Keyboard

    @After
    fun tearDown() {
        kb.controller.destroy()
        Robo.resetApp()
    }

    /**
     * Texts of the selected buttons, so a one-item list proves only one button is marked.
     */
    private fun marked() = kb.fontButtons().filter { it.isSelected }.map { it.text.toString() }

    @Test
    fun fontButtonSelectsMarksAndTypesItsFont() {
        kb = Robo.startKeyboard()
        assertEquals(listOf("Normal"), marked())

        kb.tapFont(GOTHIC)
        assertEquals(GOTHIC, FontService.currentFont?.name)
        assertEquals(listOf(GOTHIC), marked())
        assertEquals("𝖍", kb.keys().first { it.data.code == 'h'.code }.text.toString())
        kb.type("hi")

        kb.tapFont(SCRIPT)
        assertEquals(listOf(SCRIPT), marked())
        kb.type("hi")
        // Each word keeps the font that was chosen when it was typed.
        assertEquals("𝖍𝖎𝒽𝒾", kb.editText.text.toString())

        // The guide broadcast builds the strip again: the buttons the smartbar selects are the new ones.
        LocalBroadcastManager.getInstance(kb.service).sendBroadcast(Intent("action_show_guideview"))
        Robo.idle()
        // Compares the views on screen with the second item of each stored pair, so buttons kept
        // from the old strip would not match.
        assertEquals(kb.fontButtons(), kb.service.smartbarManager.fontButtons.map { it.second })
    }
}
