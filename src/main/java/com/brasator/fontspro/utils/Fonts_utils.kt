package com.brasator.fontspro.utils

import android.view.View

import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.base.Font
import com.brasator.fontspro.font.Normal

fun getCurrentFont(view: View): Font? {
    // Layout previews skip the service lookup; Normal is also the fallback when no font is set.
    if (view.isInEditMode) return Normal()

    return FontsApp.instance.fontService.currentFont ?: Normal()
}
