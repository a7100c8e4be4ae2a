/*
 * A vertical LinearLayout with no behaviour of its own, so its children stack in layout order.
 */
package com.brasator.fontspro.ime.core

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The keyboard's view (layout fonts_pro_input_view), top to bottom: the smartbar, the letters
 * (text_input) under their lock overlay (text_input_lock), and the cool-font panel
 * (cool_font_input) that takes the letters' place when shown.
 */
class InputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        // Set in code, so the stacking holds even if the layout XML omits orientation.
        orientation = VERTICAL
    }
}
