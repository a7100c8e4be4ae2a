/*
 * An IntentService that only logs its name at debug level for each intent it handles.
 */
package com.brasator.fontspro.ime.core

import android.app.IntentService
import android.content.Intent

import com.brasator.fontspro.utils.FLog

class FontsIntentService(var name: String) : IntentService(name) {

    override fun onHandleIntent(intent: Intent?) {
        FLog.d("::::$name")
    }
}
