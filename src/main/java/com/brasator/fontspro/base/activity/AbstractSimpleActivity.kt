/*
 * Base activity that refuses a fixed orientation request on Android 8.0 when the window theme is
 * translucent or floating, and offers a helper for a full-screen, title-less window with a tinted
 * status bar. The theme check runs through reflection each time an orientation is requested on
 * that API level.
 */
package com.brasator.fontspro.base.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.brasator.fontspro.R
import com.brasator.fontspro.utils.StatusBarUtil

abstract class AbstractSimpleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Translucent or floating activities must not set a fixed orientation on Android 8.0
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Returning here drops the request without notice, so the activity keeps whatever
            // orientation the system assigns.
            if (isTranslucentOrFloating) {
                return
            }
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    @get:SuppressLint("PrivateApi")
    private val isTranslucentOrFloating: Boolean
        get() {
            // Stays false when any reflective step throws, so on failure the orientation request
            // goes through.
            var result = false
            // Reads the hidden window styleable and calls the hidden ActivityInfo check via reflection
            try {
                val styleableField = Class.forName("com.android.internal.R\$styleable")
                    .getField("Window")
                val styleableObject = styleableField[null]
                // Resolves this activity's theme against the hidden window attribute list, giving
                // the TypedArray that the hidden check reads.
                val arr = obtainStyledAttributes(styleableObject as IntArray)
                val m = ActivityInfo::class.java.getMethod(
                    "isTranslucentOrFloating", TypedArray::class.java
                )
                m.isAccessible = true
                // The receiver is null because the hidden method is static.
                result = m.invoke(null, arr) as Boolean
                m.isAccessible = false
                arr.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return result
        }

    fun setStatusBar() {
        // Window features must be requested before the content view is set, so this method has to
        // be called early in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 1)
        StatusBarUtil.setColor(this, resources.getColor(R.color.colorPrimary), 0)
    }
}
