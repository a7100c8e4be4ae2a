/*
 * Sets the status bar of an activity's window in one of three ways: transparent with content
 * beneath, a solid darkened colour, or translucent black with content beneath. Each one clears the
 * translucent-status flag and asks the window to draw the system bar background, because
 * statusBarColor takes effect only then.
 */
package com.brasator.fontspro.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Status bar colouring for activities. statusBarAlpha (0..255) darkens the colour: 0 keeps it as
 * given, 255 makes it black.
 */
object StatusBarUtil {

    /**
     * Lays the content out behind a fully transparent status bar.
     */
    @JvmStatic
    fun immersive(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content extend under the status bar, and
        // or-ing keeps the flags already set.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Paints the status bar with color, darkened by statusBarAlpha.
     */
    @JvmStatic
    fun setColor(activity: Activity, color: Int, statusBarAlpha: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = darken(color, statusBarAlpha)
    }

    /**
     * Lets a CoordinatorLayout draw behind the status bar, which is covered with black at
     * statusBarAlpha.
     */
    @JvmStatic
    fun setTranslucentForCoordinatorLayout(activity: Activity, statusBarAlpha: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The alpha is clamped, so 300 acts as 255 and -5 as 0.
        window.statusBarColor = Color.argb(statusBarAlpha.coerceIn(0, 255), 0, 0, 0)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    private fun darken(color: Int, alpha: Int): Int {
        // Example: statusBarAlpha 51 gives keep 0.8, and a channel of 127 becomes 101.6 + 0.5,
        // truncated to 102, so each channel is rounded to the nearest value.
        val keep = 1f - alpha.coerceIn(0, 255) / 255f
        // The result is always fully opaque, and the input colour's own alpha is dropped.
        return Color.argb(
            0xff,
            (Color.red(color) * keep + 0.5f).toInt(),
            (Color.green(color) * keep + 0.5f).toInt(),
            (Color.blue(color) * keep + 0.5f).toInt()
        )
    }
}
