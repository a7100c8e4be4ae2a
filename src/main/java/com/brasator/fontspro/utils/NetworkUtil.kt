/*
 * Answers whether the device has a connected network, reading the active network from the system's
 * ConnectivityManager.
 */
package com.brasator.fontspro.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /**
     * True when the system reports an active network that is connected.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // A context that does not return that service gives false instead of throwing.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
