/*
 * Singleton lifecycle observer that registers a new NetworkStateReceive for connectivity
 * broadcasts on the application instance each time its owner resumes, and unregisters it on pause.
 */
package com.brasator.fontspro.core.http.manager

import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.brasator.fontspro.app.FontsApp

class NetworkStateManager private constructor() : DefaultLifecycleObserver {
    private var mNetworkStateReceive: NetworkStateReceive? = null

    override fun onResume(owner: LifecycleOwner) {
        mNetworkStateReceive = NetworkStateReceive()
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        FontsApp.instance.registerReceiver(mNetworkStateReceive,filter)
    }

    /**
     * Expects onResume to have run first so the field holds the receiver registered there.
     */
    override fun onPause(owner: LifecycleOwner) {
        FontsApp.instance.unregisterReceiver(mNetworkStateReceive)
    }

    companion object {
        val instance: NetworkStateManager = NetworkStateManager()
    }
}
