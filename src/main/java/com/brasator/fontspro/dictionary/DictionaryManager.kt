/*
 * init takes a Context, uses none of it and returns at once, so repeated calls change nothing.
 */
package com.brasator.fontspro.dictionary

import android.content.Context

/**
 * The keyboard's word lists. The app starts it once, from FontsApp.onCreate; no word list ships
 * yet, so there is nothing to load.
 */
object DictionaryManager {
    @Suppress("UNUSED_PARAMETER")
    fun init(context: Context) {
    }
}
