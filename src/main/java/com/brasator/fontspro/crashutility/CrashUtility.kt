/*
 * Saves the trace of an uncaught exception and opens a crash screen, which reads the trace back
 * through getUnhandledStacktrace. Both use one preferences file and key, so a trace written by the
 * dying process is read by the next. install must run before the crash it should catch. If saving
 * or starting the screen fails, the handler that was in place before install gets the exception.
 */
package com.brasator.fontspro.crashutility

import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log

/**
 * Records the stack trace of an unhandled exception and opens CrashDialogActivity with it. The
 * trace is written to SharedPreferences with commit(), so it survives the death of the process.
 */
object CrashUtility {
    private const val PREFS_NAME = "crash_utility"
    private const val KEY_UNHANDLED_STACKTRACE = "unhandled_stacktrace"

    /**
     * Makes the crash handler the default uncaught-exception handler of the process. Called once
     * per application start; a handler set by an earlier call is replaced, not chained.
     */
    @Synchronized
    fun install(context: Context) {
        val current = Thread.getDefaultUncaughtExceptionHandler()
        // Unwrapping an earlier CrashHandler keeps the original handler as the fallback: with
        // system handler S, installing twice still leaves previous = S, not a CrashHandler
        // wrapping S.
        val previous = if (current is CrashHandler) current.previous else current
        Thread.setDefaultUncaughtExceptionHandler(
            CrashHandler(context.applicationContext ?: context, previous)
        )
    }

    /**
     * The trace of the last unhandled crash, or "" when none was recorded.
     */
    fun getUnhandledStacktrace(context: Context): String {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_UNHANDLED_STACKTRACE, null) ?: ""
    }

    private class CrashHandler(
        private val context: Context,
        val previous: Thread.UncaughtExceptionHandler?
    ) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            try {
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString(KEY_UNHANDLED_STACKTRACE, Log.getStackTraceString(throwable))
                    .commit()
                // NEW_TASK is required when starting an activity from a non-Activity context;
                // CLEAR_TASK replaces the task's existing activities.
                context.startActivity(
                    Intent(context, CrashDialogActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            } catch (e: Throwable) {
                // Recording or showing failed: the handling that was there before takes over.
                previous?.uncaughtException(thread, throwable)
                return
            }
            // The crash screen is started in a fresh process once this one is gone.
            Process.killProcess(Process.myPid())
        }
    }
}
