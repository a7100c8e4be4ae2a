/*
 * A plain key description; the open properties let subclasses such as FlorisKeyData override them
 * with their own constructor values.
 */
package com.brasator.fontspro.ime.text.key

/**
 * One key: its [type], its [code] (see [KeyCode]) and the [label] shown on it when it types no
 * character.
 */
open class KeyData(
    open val type: KeyType = KeyType.CHARACTER,
    open val code: Int = 0,
    open val label: String = ""
) {
    override fun toString(): String {
        // The label is quoted so an empty one shows as "".
        return "${KeyData::class.simpleName} { type=$type code=$code label=\"$label\" }"
    }

    /**
     * Shared instances that every sender reuses.
     */
    companion object {
        /** The cool-font panel's "ABC" button: back to the letters. */
        val SWITCH_TO_TEXT_CONTEXT = KeyData(KeyType.FUNCTION, KeyCode.SWITCH_TO_TEXT_CONTEXT)

        /** Backspace: removes what precedes the cursor. */
        val DELETE = KeyData(KeyType.ENTER_EDITING, KeyCode.DELETE)
    }
}
