/*
 * Turns each Lcee status into one callback: loading, empty and no-network go straight to their
 * hooks, an error becomes a no-network case with a toast when the device is offline, and content
 * is checked for null or an empty list before reaching onSuccess. A status outside 0 to 4 triggers
 * no callback.
 */
package com.brasator.fontspro.core.http.model.observer

import android.widget.Toast

import com.brasator.fontspro.R
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.core.http.Lcee
import com.brasator.fontspro.core.http.observer.NonNullObserver
import com.brasator.fontspro.utils.NetworkUtil

abstract class StateObserver<T> : NonNullObserver<T> {
    override fun onDataChanged(t: Lcee<T>) {
        // Status codes as set by Lcee's factory methods
        when (t.status) {
            0 -> {
                onLoading()
            }
            2 -> {
                onEmpty()
            }
            // The offline check happens at delivery time, so an error Lcee never reaches onError
            // while the network is down.
            3 -> if (!NetworkUtil.isNetworkAvailable(FontsApp.instance)) {
                Toast.makeText(FontsApp.instance, R.string.out_of_network, Toast.LENGTH_SHORT).show()
                onNoneNet()
            } else {
                onError(t.error)
            }
            4 -> {
                onNoneNet()
            }
            1 -> {
                if (t.data == null) {
                    onEmpty()
                    return
                }
                if (t.data is List<*> && t.data.size == 0) {
                    onEmpty()
                    return
                }
                onSuccess(t.data)
            }
        }
    }

    abstract fun onLoading()
    abstract fun onError(throwable: Throwable?)
    /**
     * Default hooks do nothing; subclasses override them.
     */
    open fun onEmpty() {}
    open fun onNoneNet() {}
    abstract fun onSuccess(data: T)
}
