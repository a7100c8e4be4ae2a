/*
 * Records app version names in PrefHelper's internal prefs and decides when a changelog should
 * show. Versions come from the package manager; values VersionName cannot parse become DEFAULT
 * before comparison.
 */
package com.brasator.fontspro.utils

import android.content.Context

import com.brasator.fontspro.ime.core.PrefHelper

object AppVersionUtils {

    fun getRawVersionName(context: Context): String {
        return try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            pInfo.versionName
        } catch (e: Exception) {
            "undefined"
        }
    }

    fun shouldShowChangelog(context: Context, prefs: PrefHelper): Boolean {
        val versionOnInstall = VersionName.fromString(prefs.internal.versionOnInstall) ?: VersionName.DEFAULT
        val versionLastChangelog = VersionName.fromString(prefs.internal.versionLastChangelog) ?: VersionName.DEFAULT
        val versionCurrent = VersionName.fromString(getRawVersionName(context)) ?: VersionName.DEFAULT

        // True only when the current version is newer than the last changelog shown and differs
        // from the install version, so a fresh install shows none.
        return versionLastChangelog < versionCurrent && versionOnInstall != versionCurrent
    }

    fun updateVersionOnInstallAndLastUse(context: Context, prefs: PrefHelper) {
        // "0.0.0" marks an unset install version, so only the first call records it, while the
        // last-use version is rewritten on every call.
        if (prefs.internal.versionOnInstall == "0.0.0") {
            prefs.internal.versionOnInstall = getRawVersionName(context)
        }
        prefs.internal.versionLastUse = getRawVersionName(context)
    }

    fun updateVersionLastChangelog(context: Context, prefs: PrefHelper) {
        prefs.internal.versionLastChangelog = getRawVersionName(context)
    }
}
