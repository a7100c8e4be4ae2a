/*
 * Reads and writes boolean flags in one private preferences file, both methods opening it by the
 * same file name.
 */
package com.brasator.fontspro.utils

import android.content.Context

/**
 * The unlock flags of fonts and themes, each stored under the font's or theme's name. A null name
 * has no flag: it reads as the default and is never written.
 */
object SharedPreferencesUtils {
    private const val FILE_NAME = "fonts_pro_unlock_flags"

    fun getBoolean(context: Context, key: String?, defValue: Boolean): Boolean {
        if (key == null) return defValue
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue)
    }

    fun setBoolean(context: Context, key: String?, value: Boolean) {
        if (key == null) return
        // apply updates the in-memory values at once and writes the file in the background, so a
        // getBoolean right after sees the new flag.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }
}
