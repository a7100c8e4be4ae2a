/*
 * Adapts LiveData's nullable onChanged to onDataChanged, replacing a null Lcee with an empty one
 * so implementers always get a non-null value.
 */
package com.brasator.fontspro.core.http.observer

import androidx.lifecycle.Observer

import com.brasator.fontspro.core.http.Lcee

interface NonNullObserver<T> : Observer<Lcee<T>> {

    override fun onChanged(lcee: Lcee<T>?) {
        if (lcee == null)
            onDataChanged(Lcee.empty())
        else
            onDataChanged(lcee)
    }

    /**
     * @param t the data
     */
    fun onDataChanged(t: Lcee<T>)
}
