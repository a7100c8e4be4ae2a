/*
 * Two checks on the device: network connectivity, handed unchanged to NetworkUtil, and whether a
 * package is installed, found by asking the package manager for its info.
 */
package com.brasator.fontspro.utils

import android.content.Context
import android.content.pm.PackageManager

object PackageUtils {
    /**
     * True when the system reports an active network that is connected.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = NetworkUtil.isNetworkAvailable(context)

    /**
     * True when the package manager knows the package; a null context or name gives false.
     */
    @JvmStatic
    fun isPackageInstalled(context: Context?, packageName: String?): Boolean {
        // An empty name is refused here too, before the package manager is asked.
        if (context == null || packageName.isNullOrEmpty()) {
            return false
        }
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
