/*
 * Types on a Robo-started keyboard and checks what reaches the editor: key labels and output in
 * the chosen font, shift for capitals, delete on glyphs and on selections, each font's letter
 * table, and the enter key choosing between the editor's action and a new line. useFont sets the
 * font on FontService and then sends TextInputManager's change-font broadcast. The text getter and
 * label read the editor and the key views again on every call, so they always show the current
 * state.
 */
package com.brasator.fontspro.ime.core

import android.content.Intent
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brasator.fontspro.Robo
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.base.Font
import com.brasator.fontspro.font.Eyes
import com.brasator.fontspro.font.FontsManager
import com.brasator.fontspro.font.Round
import com.brasator.fontspro.font.SerifBold
import com.brasator.fontspro.font.Wave
import com.brasator.fontspro.ime.text.key.KeyCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TypingTest {
    private lateinit var kb: Robo.Keyboard

    @After
    fun tearDown() {
        if (::kb.isInitialized) kb.controller.destroy()
        Robo.resetApp()
    }

    private val text get() = kb.editText.text.toString()

    /**
     * Matches the key by its code, not its label, so it still finds the key after a font has
     * changed the label.
     */
    private fun label(c: Char) = kb.keys().first { it.data.code == c.code }.text.toString()

    /** Chooses [font] as the smartbar and the cool-font panel do. */
    private fun useFont(font: Font) {
        FontService.setCurrentFont(font)
        // The broadcast goes out after the set, so anything that handles it reads the new current
        // font.
        LocalBroadcastManager.getInstance(kb.service).sendBroadcast(Intent(TextInputManager.ACTION_CHANGE_FONT))
        Robo.idle()
    }

    @Test
    fun keysTypeTheChosenFont() {
        kb = Robo.startKeyboard()
        kb.type("Hi there")
        assertEquals("Hi there", text)
        assertEquals("h", label('h'))

        useFont(SerifBold())
        assertEquals("𝒉", label('h'))
        // Shift swaps the label to the capital glyph, and a second press swaps it back.
        kb.press(KeyCode.SHIFT)
        assertEquals("𝑯", label('h'))
        kb.press(KeyCode.SHIFT)
        assertEquals("𝒉", label('h'))
        kb.type(" Hi there,")
        // Text typed before the font change stays plain, while the comma and the spaces come
        // through unstyled.
        assertEquals("Hi there 𝑯𝒊 𝒕𝒉𝒆𝒓𝒆,", text)
    }

    @Test
    fun deleteRemovesTheLastGlyphOrTheSelection() {
        kb = Robo.startKeyboard()
        useFont(SerifBold())
        kb.type("Hi")
        kb.press(KeyCode.DELETE)
        // Delete removes the whole last glyph, two chars for this font, and leaves the styled
        // capital.
        assertEquals("𝑯", text)

        // Picked by its exact name from fontOrder; first throws if no font has that name.
        useFont(FontsApp.instance.fontService.fontOrder.first { it.name == "S\u0338l\u0338a\u0338s\u0338h\u0338" })
        kb.type("hi")
        kb.press(KeyCode.DELETE)
        // This font writes each letter as the letter plus one combining char, and delete drops
        // both for the last letter.
        assertEquals("𝑯h\u0338", text)

        // The selection covers the two chars of the earlier bold glyph, so delete removes only
        // those.
        kb.editText.setSelection(0, 2)
        kb.press(KeyCode.DELETE)
        assertEquals("h\u0338", text)
    }

    /** Each font writes its own name in its own letters, upper case too where it keeps case. */
    @Test
    fun fontTablesGiveEachLetterItsGlyph() {
        // Lower-cases each char for the table lookup and passes its case separately, so a font
        // that keeps case can return a capital glyph.
        fun styled(font: Font, word: String) = word.map { font.letter(it.lowercaseChar().code, it.isUpperCase()) }.joinToString("")
        // Matched only on the first chars of its name.
        val skyline = FontsManager.getFontsList().first { it.name!!.startsWith("S\u0346\u033a") }
        assertEquals(skyline.name, styled(skyline, "Skyline"))
        // Round is checked with capitals only.
        assertEquals(Round().name, styled(Round(), "ROUND"))
        for ((font, word) in listOf(Eyes() to "eyes", Wave() to "wave")) {
            assertEquals(font.name, styled(font, word))
            assertEquals(font.name!!.uppercase(), styled(font, word.uppercase()))
        }
    }

    @Test
    fun enterSendsTheEditorsActionElseANewLine() {
        val actions = mutableListOf<Int>()
        fun field(type: Int) = EditText(RuntimeEnvironment.getApplication()).apply {
            inputType = type
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { _, action, _ -> actions += action; true }
        }
        val search = field(InputType.TYPE_CLASS_TEXT)
        // A single-line text field with a search action: enter fires that action and adds nothing
        // to the text.
        kb = Robo.startKeyboard(search)
        kb.type("a")
        kb.press(KeyCode.ENTER)
        assertEquals(listOf(EditorInfo.IME_ACTION_SEARCH), actions)
        assertEquals("a", search.text.toString())

        kb.controller.destroy()
        // A multi-line field takes a newline instead, and the action count stays at the single
        // search call from before.
        kb = Robo.startKeyboard(field(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE))
        kb.type("a")
        kb.press(KeyCode.ENTER)
        kb.type("b")
        assertEquals("a\nb", text)
        assertEquals(1, actions.size)
    }
}
