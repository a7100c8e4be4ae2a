package com.brasator.fontspro.ime.core

/**
 * Shared across this module; null until a keyboard instance is stored.
 */
internal var fontsProKeyboardInstance: FontsProKeyboard? = null
