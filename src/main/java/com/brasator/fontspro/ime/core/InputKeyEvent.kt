/*
 * Pairs an immutable key with what happened to it; the private constructor means events are made
 * only through down, up and cancel.
 */
package com.brasator.fontspro.ime.core

import com.brasator.fontspro.ime.text.key.KeyData

/**
 * A key going down, coming up, or being cancelled (the touch was taken away), as sent through
 * [TextInputManager.inputEventDispatcher].
 */
class InputKeyEvent private constructor(val action: Action, val data: KeyData) {

    enum class Action {
        DOWN,
        UP,
        CANCEL
    }

    /**
     * Prints the action followed by the key's own toString.
     */
    override fun toString(): String {
        return "InputKeyEvent { action=$action data=$data }"
    }

    companion object {
        fun down(data: KeyData): InputKeyEvent = InputKeyEvent(Action.DOWN, data)

        fun up(data: KeyData): InputKeyEvent = InputKeyEvent(Action.UP, data)

        fun cancel(data: KeyData): InputKeyEvent = InputKeyEvent(Action.CANCEL, data)
    }
}
