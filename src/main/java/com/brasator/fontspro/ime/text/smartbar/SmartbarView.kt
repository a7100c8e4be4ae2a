/*
 * Gives typed access to the smartbar's views by id and chooses which child row is shown. Each
 * getter runs findViewById on every call. So a getter returns null before the layout is inflated
 * into this view, or when the id is absent.
 */
package com.brasator.fontspro.ime.text.smartbar

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brasator.fontspro.R

/**
 * The bar above the keys (root of layout smartbar): the font strip with its more and gallery
 * buttons, and the more panel below it.
 */
class SmartbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun getMBtBack(): Button? = findViewById(R.id.bt_back)

    fun getMBtMore(): Button? = findViewById(R.id.bt_more)

    fun getMBtShare(): FrameLayout? = findViewById(R.id.bt_share)

    fun getMClMore(): RelativeLayout? = findViewById(R.id.cl_more)

    fun getMFirstImage(): ImageView? = findViewById(R.id.first_image)

    fun getMSecondImage(): ImageView? = findViewById(R.id.senod_image)

    /**
     * This bar shows no word candidates, so the list is empty.
     */
    fun getCandidateViewList(): List<TextView> = emptyList()

    /**
     * Shows the bar with the row of the given id as its only row; null hides the bar.
     */
    fun setActiveVariant(variantId: Int?) {
        if (variantId == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // Only direct children are compared. With rows A and B, passing B's id shows B and hides
        // A. An id that no child has hides every row while the bar itself stays visible.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child.id == variantId) VISIBLE else GONE
        }
    }
}
