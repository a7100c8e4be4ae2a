/*
 * Turns touches and clicks on one key into key events for the running keyboard. A finger going
 * down gives vibration, the key sound and a down event. Lifting the finger gives an up event, and
 * an aborted gesture gives a cancel instead. performClick sends down and up back to back. Every
 * event goes to the inputEventDispatcher of the FontsProKeyboard instance, and is dropped when no
 * instance exists.
 */
package com.brasator.fontspro.ime.text.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.widget.TextView
import com.brasator.fontspro.ime.core.FontsProKeyboard
import com.brasator.fontspro.ime.core.InputKeyEvent
import com.brasator.fontspro.ime.text.key.FlorisKeyData

/**
 * One key of the [KeyboardView]. A touch sends the key down when the finger goes down and up
 * when it is lifted; a click (e.g. from accessibility) sends both at once.
 */
@SuppressLint("ViewConstructor")
class KeyView(context: Context, val data: FlorisKeyData) : TextView(context) {

    init {
        gravity = Gravity.CENTER
        isClickable = true
        // Off because sendDown plays the key sound itself; the view's own click sound would add a
        // second one on clicks.
        isSoundEffectsEnabled = false
        maxLines = 1
        includeFontPadding = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                sendDown()
            }
            MotionEvent.ACTION_UP -> {
                isPressed = false
                send(InputKeyEvent.up(data))
            }
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                send(InputKeyEvent.cancel(data))
            }
        }
        // True for every action, including moves that send nothing, so this view stays the touch
        // target and receives the matching up or cancel.
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        sendDown()
        send(InputKeyEvent.up(data))
        return true
    }

    private fun sendDown() {
        val fontsProKeyboard = FontsProKeyboard.getInstanceOrNull() ?: return
        fontsProKeyboard.keyPressVibrate()
        fontsProKeyboard.keyPressSound(data)
        fontsProKeyboard.textInputManager.inputEventDispatcher.send(InputKeyEvent.down(data))
    }

    private fun send(event: InputKeyEvent) {
        FontsProKeyboard.getInstanceOrNull()?.let { it.textInputManager.inputEventDispatcher.send(event) }
    }
}
