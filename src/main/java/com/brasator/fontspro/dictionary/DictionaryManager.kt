package com.brasator.fontspro.dictionary

import android.content.Context

/**
 * Holds the application context for the keyboard's word lists. The app starts it once, from
 * FontsApp.onCreate; no word list ships yet, so it loads nothing.
 */
class DictionaryManager private constructor(private val applicationContext: Context) {

    companion object {
        private var defaultInstance: DictionaryManager? = null

        @Synchronized
        fun init(context: Context): DictionaryManager {
            val dictionaryManager = DictionaryManager(context.applicationContext ?: context)
            defaultInstance = dictionaryManager
            return dictionaryManager
        }
    }
}
