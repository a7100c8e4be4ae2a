package com.brasator.fontspro.utils

import android.content.Context

/**
 * Has no body, so calling it leaves stored preferences unchanged.
 */
fun initDefaultPreferences(context: Context) {
    // No default preferences are registered at the moment.
}
