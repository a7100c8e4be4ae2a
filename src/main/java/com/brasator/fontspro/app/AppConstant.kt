package com.brasator.fontspro.app

/**
 * Keys shared by the app's screens.
 */
object AppConstant {
    /**
     * Preference key set once the gallery's theme lists have been shuffled.
     */
    const val TIME_KEY = "time_key"
}
