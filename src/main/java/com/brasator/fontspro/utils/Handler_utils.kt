/*
 * Handler extensions for repeating and delayed posts and for clearing every pending callback and
 * message.
 */
package com.brasator.fontspro.utils

import android.os.Handler

fun Handler.postAtScheduledRate(delayMillis: Long, periodMillis: Long, r: Runnable) {
    postDelayed(object : Runnable {
        override fun run() {
            // It reposts before running r, so each period is timed from the start of a run.
            postDelayed(this, periodMillis)
            r.run()
        }
    }, delayMillis)
}

fun Handler.postDelayed(delayMillis: Long, r: Runnable) {
    postDelayed(r, delayMillis)
}

fun Handler.cancelAll() {
    removeCallbacksAndMessages(null)
}
