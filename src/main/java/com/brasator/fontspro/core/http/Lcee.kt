/*
 * Same status wrapper as the core package copy; this is the Lcee that NonNullObserver and
 * StateObserver import. Companion factories set one status code apiece, and error(Throwable) logs
 * before delegating.
 */
package com.brasator.fontspro.core.http

import com.orhanobut.logger.Logger

// Status codes: 0 loading, 1 content, 2 empty, 3 error, 4 no network
open class Lcee<T>(val status: Int, val data: T?, val error: Throwable?) {

    /**
     * Called on an instance; its own T shadows the class parameter and the result is a fresh
     * status-4 Lcee with null data.
     */
    fun <T> noneNet(): Lcee<T> {
        return noneNet(null)
    }

    companion object {
        fun <T> content(data: T): Lcee<T> {
            return Lcee(1, data, null)
        }

        fun <T> error(data: T?, error: Throwable?): Lcee<T> {
            return Lcee(3, data, error)
        }

        fun <T> error(error: Throwable): Lcee<T> {
            Logger.e("Lcee/error/错误信息：" + error.message)
            return error(null, error)
        }

        fun <T> empty(data: T?): Lcee<T> {
            return Lcee(2, data, null)
        }

        fun <T> empty(): Lcee<T> {
            return empty(null)
        }

        fun <T> loading(data: T?): Lcee<T> {
            return Lcee(0, data, null)
        }

        fun <T> loading(): Lcee<T> {
            return loading(null)
        }

        fun <T> noneNet(data: T?): Lcee<T> {
            return Lcee(4, data, null)
        }
    }
}
