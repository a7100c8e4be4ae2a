/*
 * Binds a list of Font items to buttons in a smart bar list, with one view type mapped to a button
 * layout. The base adapter calls convert for each bound row; convert records the holder and hands
 * it to setButtonData, which pads, sizes, labels and colours the button from the Font's factors
 * and the night-theme flag in FontService prefs. Background colouring branches on API level: tint
 * lists from M up, a flat colour on API 21 and 22, and a touch listener that swaps colours on API
 * 20 and below. Taps on the button reach the base adapter's child-click listener.
 */
package com.brasator.fontspro.ui.smartbar

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brasator.fontspro.R
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.base.Font
import com.brasator.fontspro.ime.core.FontService

class SmartbarListAdapter(data: MutableList<Font>) :
    BaseMultiItemQuickAdapter<Font, SmartbarListAdapter.SmartbarListHolder>(data) {

    /**
     * View-type key registered in init; convert only binds rows of this type.
     */
    val ITEM_BUTTON: Int = 1

    /**
     * Holder of the most recently bound row, overwritten on every convert call, so it does not
     * point at any fixed position.
     */
    var mHolder: SmartbarListHolder? = null


    init {
        // Maps ITEM_BUTTON to the button layout, and registering item_font_button lets the base
        // adapter dispatch taps on it to its child-click listener.
        addItemType(ITEM_BUTTON, R.layout.adapter_smarter_button_item)
        addChildClickViewIds(R.id.item_font_button)
    }

    override fun convert(holder: SmartbarListHolder, item: Font) {
        mHolder = holder

        // Rows of any other view type are left exactly as inflated.
        when (holder.itemViewType) {
            ITEM_BUTTON -> {
                setButtonData(holder, item)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setButtonData(helper: SmartbarListHolder, buttonItem: Font) {
        val resources: Resources = FontsApp.instance.resources
        // Converts 8 dp to pixels for the screen density, e.g. 16 px at density 2.0; toInt
        // truncates any fraction.
        val paddingValue: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            resources.getDisplayMetrics()
        ).toInt()

        val button: Button = helper.fontButton
        // Bottom padding scales with extraPaddingDownFactor: at density 2.0 and factor 1.5 it is
        // 24 px, while left and right stay at 16 px and top is zero.
        button.setPadding(
            paddingValue,
            0,
            paddingValue,
            (paddingValue * buttonItem.extraPaddingDownFactor).toInt()
        )
        button.isAllCaps = false
        // Sets the day or night drawable; the API-level branches below either tint it or replace
        // it with a flat colour.
        if (FontService.prefs?.internal!!.themeCurrentIsNight!!) {
            button.setBackground(
                ContextCompat.getDrawable(
                    button.getContext(),
                    R.drawable.fonts_smart_night_button_bg
                )
            )
        } else {
            button.setBackground(
                ContextCompat.getDrawable(
                    button.getContext(),
                    R.drawable.fonts_smart_button_bg
                )
            )
        }

        // Text size is 16 sp times sizeFactorButton, e.g. factor 0.75 gives 12 sp.
        button.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            16 * buttonItem.sizeFactorButton
        )


        button.setText(buttonItem.name)
        // From API 23 the drawable is tinted with a colour state list, using the getColorStateList
        // overload that takes a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (!FontService.prefs?.internal!!.themeCurrentIsNight!!) {
                    helper.fontButton.backgroundTintList =
                        FontsApp.instance.resources.getColorStateList(
                            R.color.bkg_font_button,
                            context.theme
                        )
                } else {
                    helper.fontButton.backgroundTintList =
                        FontsApp.instance.resources.getColorStateList(
                            R.color.bkg_font_night_button,
                            context.theme
                        )
                }
            } catch (e: Exception) {
                // If setting the tint throws, a flat colour from the same resource replaces the
                // drawable set above.
                if (!FontService.prefs?.internal!!.themeCurrentIsNight!!) helper.fontButton.setBackgroundColor(
                    FontsApp.instance.getColor(R.color.bkg_font_button)
                )
                else helper.fontButton.setBackgroundColor(
                    FontsApp.instance.getColor(R.color.bkg_font_night_button)
                )


                e.printStackTrace()
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {

            // On API 20 and below the pressed look is drawn by hand: down and move paint the
            // highlight colour, while up and every other action restore the key background.
            helper.fontButton.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            v?.setBackgroundColor(
                                ContextCompat.getColor(
                                    button.getContext(),
                                    R.color.c_099dc8
                                )
                            )
                            // Selection is set only on ACTION_DOWN; the other actions change the
                            // colour alone.
                            v?.isSelected = true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            v?.setBackgroundColor(
                                ContextCompat.getColor(
                                    button.getContext(),
                                    R.color.c_099dc8
                                )
                            )
                        }
                        MotionEvent.ACTION_UP -> {
                            v?.setBackgroundColor(
                                ContextCompat.getColor(
                                    button.getContext(),
                                    R.color.colorKeyBackground
                                )
                            )
                        }
                        else -> {
                            v?.setBackgroundColor(
                                ContextCompat.getColor(
                                    button.getContext(),
                                    R.color.colorKeyBackground
                                )
                            )
                        }
                    }
                    // Returning false leaves the event to the view's own onTouchEvent, so the tap
                    // still clicks.
                    return false
                }
            })
        } else {
            // On API 21 and 22 neither the tint nor the touch listener applies, so a flat colour
            // replaces the drawable.
            if (!FontService.prefs?.internal!!.themeCurrentIsNight!!) button.setBackgroundColor(
                ContextCompat.getColor(
                    button.getContext(),
                    R.color.bkg_font_button
                )
            )
            else button.setBackgroundColor(
                ContextCompat.getColor(
                    button.getContext(),
                    R.color.bkg_font_night_button
                )
            )
        }

        // Up to API 20 getColor takes only the resource's default colour; later levels load the
        // whole state list, so button states can change the text colour.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            if (!FontService.prefs?.internal!!.themeCurrentIsNight!!) button.setTextColor(
                ContextCompat.getColor(
                    button.getContext(),
                    R.color.text_font_button
                )
            )
            else button.setTextColor(
                ContextCompat.getColor(
                    button.getContext(),
                    R.color.text_font_night_button
                )
            )
        } else {
            if (!FontService.prefs?.internal!!.themeCurrentIsNight!!) button.setTextColor(
                ContextCompat.getColorStateList(
                    button.getContext(),
                    R.color.text_font_button
                )
            )
            else button.setTextColor(
                ContextCompat.getColorStateList(
                    button.getContext(),
                    R.color.text_font_night_button
                )
            )
        }
    }

    class SmartbarListHolder(view: View) : BaseViewHolder(view) {
        var fontButton: Button

        init {
            // The button is found once per holder, and every later bind reuses that reference
            // instead of searching the view again.
            fontButton = view.findViewById(R.id.item_font_button)
        }
    }
}
