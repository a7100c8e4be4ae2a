/*
 * Helpers around ActivityManager and display density. isBackground checks the importance of this
 * package's process, while isForeground checks the top activity of the first running task, so the
 * two can disagree.
 */
package com.brasator.fontspro.utils

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object CommonUtils {
    /**
     * True when no activity of this app is in the foreground: this app's process is not reported
     * with foreground importance (a process that only hosts the keyboard is not).
     */
    fun isBackground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // No process list, or no entry named like this package, also counts as background.
        val processes = activityManager.runningAppProcesses ?: return true
        for (process in processes) {
            if (process.processName == context.packageName) {
                // Any importance other than IMPORTANCE_FOREGROUND counts as background, e.g. a
                // process running only a foreground service.
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
        return true
    }

    /**
     * True when the top activity of this app's front task is the activity of the given class name.
     */
    @Suppress("DEPRECATION")
    fun isForeground(context: Context, className: String): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = activityManager.getRunningTasks(1)
        // On current Android versions getRunningTasks lists only the caller's own tasks, so this
        // compares against this app's front task.
        if (tasks.isNullOrEmpty()) return false
        return className == tasks[0].topActivity?.className
    }

    /**
     * Density-independent pixels to pixels, e.g. 100 dp at density 2.0 gives 200 px.
     */
    fun dp2px(resources: Resources, dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }
}
