package com.brasator.fontspro.utils

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import com.brasator.fontspro.ime.core.FontsProKeyboard

/**
 * A singleton object: Kotlin callers call its functions directly, Java callers through INSTANCE.
 */
object SetupSupportUtils {

    fun defaultIME(context: Context): String {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        ) ?: ""
    }

    fun isThisKeyboardSetAsDefaultIME(context: Context): Boolean {
        // Matches on package only, unlike the enabled check, which also requires this keyboard's
        // class.
        return isThisKeyboardSetAsDefaultIME(defaultIME(context), context.packageName)
    }

    private fun isThisKeyboardSetAsDefaultIME(defaultIME: String, packageName: String): Boolean {
        if (TextUtils.isEmpty(defaultIME)) {
            return false
        }
        val defaultInputMethod = ComponentName.unflattenFromString(defaultIME)
        // An unparsable value gives null, which never equals the package name, so the result is
        // false.
        return defaultInputMethod?.packageName == packageName
    }

    @Synchronized
    private fun isThisKeyboardEnabled(
        enabledInputMethods: String,
        packageName: String
    ): Boolean {
        if (TextUtils.isEmpty(enabledInputMethods)) {
            return false
        }
        // The setting holds colon-separated component names, each with its enabled subtype ids after
        // ';' (dropped here); entries that don't parse are skipped,
        // and only a class name ending in this keyboard's simple name counts.
        for (enabledInputMethod in enabledInputMethods.split(":".toRegex())) {
            val enabledIME = ComponentName.unflattenFromString(enabledInputMethod.substringBefore(';'))
            if (enabledIME != null &&
                enabledIME.packageName == packageName &&
                enabledIME.className.endsWith(
                    FontsProKeyboard::class.java.simpleName
                )
            ) {
                return true
            }
        }
        return false
    }

    fun isThisKeyboardEnabled(context: Context): Boolean {
        return isThisKeyboardEnabled(
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ENABLED_INPUT_METHODS
            ) ?: "", context.packageName
        )
    }

}
