/*
 * Negative codes cannot collide with a character's code, which is zero or above.
 */
package com.brasator.fontspro.ime.text.key

/**
 * Codes of the keys that type no character of their own. Character keys use the character's own
 * code (e.g. 97 for "a", 32 for space).
 */
object KeyCode {
    const val SPACE = 32
    const val ENTER = 10
    const val DELETE = -7
    const val SHIFT = -11
    const val SWITCH_TO_TEXT_CONTEXT = -201
}
