/*
 * Measures an image view from its width alone: onMeasure derives the height from the stored ratio,
 * and setRatio triggers a new measure when the ratio changes.
 */
package com.brasator.fontspro.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that keeps a width-to-height ratio: its height is its measured width divided by
 * the ratio (1.5f gives a 3:2 picture). A ratio of 0 or less measures as a plain ImageView.
 */
class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var ratio = 0f

    fun setRatio(ratio: Float) {
        // Setting the same ratio again requests no layout.
        if (this.ratio != ratio) {
            this.ratio = ratio
            requestLayout()
        }
    }

    fun getRatio(): Float = ratio

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio <= 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored. Example: width 300 with ratio 0.7 gives 428.57, which rounds
        // to 429.
        val height = Math.round(width / ratio)
        setMeasuredDimension(width, height)
    }
}
