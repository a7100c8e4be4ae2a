/*
 * Turns key events into editor edits. Views send events to inputEventDispatcher, which passes only
 * UP events on, and each edit goes to the keyboard's current editor. Shift state lives in caps,
 * and every caps change, every new editor and every font broadcast relabels keyboardView. The
 * manager is a listener from its construction: it takes the key view from each new input view and
 * drops it on destroy.
 */
package com.brasator.fontspro.ime.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brasator.fontspro.R
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.ime.text.key.KeyCode
import com.brasator.fontspro.ime.text.key.KeyData
import com.brasator.fontspro.ime.text.key.KeyType
import com.brasator.fontspro.ime.text.key.KeyVariation
import com.brasator.fontspro.ime.text.keyboard.KeyboardMode
import com.brasator.fontspro.ime.text.keyboard.KeyboardView
import com.brasator.fontspro.ime.theme.ThemeManager
import com.brasator.fontspro.utils.fontGlyph

/**
 * Typing: takes the key events of the letters keyboard (and of the cool-font panel's buttons)
 * from [inputEventDispatcher] and edits the active editor. A character key types the current
 * font's glyph for it, in upper case after shift; delete, enter and space do what they do on any
 * keyboard. A key acts when it comes up.
 */
class TextInputManager(private val fontsProKeyboard: FontsProKeyboard) : FontsProKeyboard.EventListener {

    /**
     * An inner class instance, so send() reaches this manager's onInputKeyUp and caps directly.
     */
    val inputEventDispatcher = InputEventDispatcher()

    var keyboardView: KeyboardView? = null
        private set

    /**
     * Set per editor in onStartInputView and passed on to the smartbar.
     */
    var keyboardMode = KeyboardMode.CHARACTERS
        private set

    /** Shift: the next letter comes out in upper case. */
    var caps = false
        private set

    /**
     * Read through the keyboard on every use, so keys act on the current editor rather than one
     * captured earlier.
     */
    private val activeEditorInstance: EditorInstance
        get() = fontsProKeyboard.activeEditorInstance

    /** A font was chosen (smartbar or cool-font panel): the keys show it. */
    private val fontChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            keyboardView?.updateLabels(caps)
        }
    }

    init {
        // Registering in the constructor means the manager, built in FontsProKeyboard.onCreate
        // before listeners are notified, receives that same onCreate.
        fontsProKeyboard.addEventListener(this)
    }

    override fun onCreate() {
        LocalBroadcastManager.getInstance(fontsProKeyboard)
            .registerReceiver(fontChangeReceiver, IntentFilter(ACTION_CHANGE_FONT))
    }

    override fun onRegisterInputView(inputView: InputView) {
        keyboardView = inputView.findViewById(R.id.text_input)
        keyboardView?.updateLabels(caps)
    }

    override fun onApplyThemeAttributes() {
        keyboardView?.applyTheme(ThemeManager.default().activeTheme)
    }

    override fun onStartInputView(instance: EditorInstance, restarting: Boolean) {
        keyboardMode = KeyboardMode.fromEditorInfo(instance.editorInfo)
        // Shift never carries over from one field to the next.
        caps = false
        keyboardView?.keyVariation = KeyVariation.fromEditorInfo(instance.editorInfo)
        keyboardView?.updateLabels(caps)
        fontsProKeyboard.smartbarManager.onStartInputView(keyboardMode)
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        fontsProKeyboard.smartbarManager.onFinishInputView()
    }

    override fun onWindowShown() {
        keyboardView?.updateLabels(caps)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(fontsProKeyboard).unregisterReceiver(fontChangeReceiver)
        keyboardView = null
    }

    private fun onInputKeyUp(data: KeyData) {
        // Special codes are matched before the character test, so a key with code 10 acts as enter
        // even if its type is CHARACTER.
        when (data.code) {
            KeyCode.DELETE -> activeEditorInstance.deleteBackwards()
            KeyCode.ENTER -> activeEditorInstance.performEnter()
            KeyCode.SHIFT -> setCaps(!caps)
            KeyCode.SWITCH_TO_TEXT_CONTEXT -> fontsProKeyboard.setActiveInput(R.id.text_input)
            else -> if (data.type == KeyType.CHARACTER && data.code > 0) {
                val font = FontsApp.instance.fontService.currentFont
                activeEditorInstance.commitText(fontGlyph(font, data.code, caps))
                // Shift applies to one letter only: after it, caps clears and the labels go back
                // to lower case.
                if (caps) {
                    setCaps(false)
                }
            }
        }
    }

    /**
     * Keeps state and labels in step; every caps change goes through here.
     */
    private fun setCaps(caps: Boolean) {
        this.caps = caps
        keyboardView?.updateLabels(caps)
    }

    /**
     * Hands each key event to the manager: a key acts on UP; DOWN (the feedback is the sender's)
     * and CANCEL change nothing.
     */
    inner class InputEventDispatcher {
        fun send(event: InputKeyEvent) {
            when (event.action) {
                InputKeyEvent.Action.UP -> onInputKeyUp(event.data)
                InputKeyEvent.Action.DOWN, InputKeyEvent.Action.CANCEL -> Unit
            }
        }
    }

    companion object {
        /** Sent by the smartbar and the cool-font panel when a font is chosen. */
        const val ACTION_CHANGE_FONT = "action_change_normal"
    }
}
