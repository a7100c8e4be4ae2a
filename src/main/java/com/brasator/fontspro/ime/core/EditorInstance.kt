/*
 * Wraps one editor. Its EditorInfo and options are fixed at construction, while each edit goes
 * through whatever InputConnection the service holds at that moment. Every edit method returns
 * false when no connection is bound and otherwise returns the connection's own result. The
 * exception is a DEL key sent to an empty field, which counts as true.
 */
package com.brasator.fontspro.ime.core

import android.inputmethodservice.InputMethodService
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import java.text.BreakIterator

/**
 * The text field being typed in: its [editorInfo] as given when input started, and the edits the
 * keyboard makes in it through the service's current InputConnection.
 */
class EditorInstance(private val ims: InputMethodService, val editorInfo: EditorInfo?) {

    /**
     * Read anew on each access, so edits reach the connection current at the call, not the one
     * present when this instance was made.
     */
    val inputConnection: InputConnection?
        get() = ims.currentInputConnection

    /**
     * Parsed once; a null editorInfo gives the options parsed from 0.
     */
    val imeOptions: ImeOptions = ImeOptions.fromImeOptionsInt(editorInfo?.imeOptions ?: 0)

    /**
     * Puts [text] in place of the selection (or at the cursor) and moves the cursor after it.
     */
    fun commitText(text: CharSequence): Boolean {
        val ic = inputConnection ?: return false
        return ic.commitText(text, 1)
    }

    /**
     * Deletes the selection, or else the one glyph before the cursor: a whole character, be it a
     * surrogate pair or a letter with its combining marks. With nothing before the cursor the
     * editor gets a DEL key.
     */
    fun deleteBackwards(): Boolean {
        val ic = inputConnection ?: return false
        val selected = ic.getSelectedText(0)
        if (!selected.isNullOrEmpty()) {
            return ic.commitText("", 1)
        }
        val before = ic.getTextBeforeCursor(GLYPH_LOOKBACK, 0)
        if (before.isNullOrEmpty()) {
            ims.sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL)
            return true
        }
        val breakIterator = BreakIterator.getCharacterInstance()
        breakIterator.setText(before.toString())
        // preceding finds where the last glyph in the fetched text starts. For example, "hi" plus
        // an emoji stored as a surrogate pair has length 4 and start 2, so 2 chars are deleted. A
        // glyph longer than the lookback window is removed only as far as the window reaches.
        val start = breakIterator.preceding(before.length).let { if (it == BreakIterator.DONE) 0 else it }
        return ic.deleteSurroundingText(before.length - start, 0)
    }

    /**
     * Enter: the editor's action (e.g. search, send, done) where it has one, a new line otherwise.
     */
    fun performEnter(): Boolean {
        val ic = inputConnection ?: return false
        val action = imeOptions.action
        return if (imeOptions.flagNoEnterAction ||
            action == ImeOptions.Action.NONE || action == ImeOptions.Action.UNSPECIFIED
        ) {
            ic.commitText("\n", 1)
        } else {
            ic.performEditorAction(action.toInt())
        }
    }

    fun performClipboardPaste(): Boolean {
        val ic = inputConnection ?: return false
        return ic.performContextMenuAction(android.R.id.paste)
    }

    companion object {
        /** Enough text to hold the longest glyph (a letter with its marks). */
        private const val GLYPH_LOOKBACK = 32
    }
}
