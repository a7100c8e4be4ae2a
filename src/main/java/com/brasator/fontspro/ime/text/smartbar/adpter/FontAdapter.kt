/*
 * Binds a smartbar list of font entries with two view types: title rows, which get no binding, and
 * font rows, whose button shows the font name. Each bind of a font row stores its holder in
 * mHelper, and themeCurrentIsModified later restyles that holder for day or night from
 * FontService.prefs. One selectFont overload passes a font to the card click listener. The other
 * marks the matching button in a row, scrolls it into view, then makes it the current font in
 * FontService.
 */
package com.brasator.fontspro.ime.text.smartbar.adpter

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brasator.fontspro.R
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.base.Font
import com.brasator.fontspro.ime.core.FontService
import com.brasator.fontspro.ime.core.FontsProKeyboard
import com.brasator.fontspro.ime.text.smartbar.bean.FontData
import com.brasator.fontspro.ime.theme.Theme
import com.brasator.fontspro.ui.smartbar.SmartbarListAdapter

class FontAdapter(list: List<FontData>?,  cardItemClickListener: OnCardItemClickListener<Font>) :
    BaseMultiItemQuickAdapter<FontData, FontAdapter.FontHolder>(list) {

    var mCardItemClickListener : OnCardItemClickListener<Font>
    /**
     * Each font-row bind replaces this, so only the last bound holder is restyled. It stays null
     * until a font row is bound, and until then themeCurrentIsModified does nothing.
     */
    var mHelper : FontHolder? = null

    companion object {
        const val ITEM_TITLE = 1
        const val ITEM_FONTS = 2
    }

    init {
        // Each view type maps to its own layout, and convert switches on the same constants.
        addItemType(ITEM_TITLE, R.layout.keyboard_title_adapter_item)
        addItemType(ITEM_FONTS, R.layout.keyboard_font_adapter_item)
        // Clicks on font_button go through the library's child-click handling, not through item
        // clicks.
        addChildClickViewIds(R.id.font_button)
        this.mCardItemClickListener = cardItemClickListener
    }

    fun getOnCardItemClickListener(): OnCardItemClickListener<Font> {
        return mCardItemClickListener
    }

    /**
     * Title rows are left as inflated, and a view type other than the two constants gets no
     * binding.
     */
    public override fun convert(holder: FontHolder, item: FontData) {
        when (holder.itemViewType) {
            ITEM_TITLE -> {

            }
            ITEM_FONTS -> {
                setData(holder, item, ITEM_FONTS)
            }
        }
    }
    override fun onBindViewHolder(holder: FontHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    /**
     * A null or empty fontName shows "Font". The text is set twice, once by view id through the
     * holder and once through fontButton. Any exception is caught and printed, so a failing row
     * does not stop binding.
     */
    private fun setData(mHelper: FontHolder, item: FontData?, type: Int) {
        this.mHelper = mHelper
        if (item != null && type == ITEM_FONTS) {
            try {
                mHelper.setText(R.id.font_button, if (TextUtils.isEmpty(item.fontName)) "Font" else item.fontName)

                //字体
                mHelper.fontButton!!.text =
                    if (TextUtils.isEmpty(item.fontName)) "Font" else item.fontName!!

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Callers receive the list position and a data value that may be null.
     */
    interface OnCardItemClickListener<T> {
        fun onFontsClick(position: Int, data: T?)
    }

    /**
     * A null font throws at the non-null assertion before the listener is called.
     */
    fun selectFont(
        font: Font?,
        adapter: SmartbarListAdapter,
        position: Int,
    ) {
        mCardItemClickListener.onFontsClick(position, font!!)
    }

    fun selectFont(
        font: Font?,
        fontScroll: HorizontalScrollView,
        noneBtn: View,
        btns: List<Pair<Font?, Button>>,
        isUiThread: Boolean,
    ) {
        // noneBtn ends up selected only when some button's font matches the given font by name.
        noneBtn.isSelected = false
        for ((first, second) in btns) {
            // Fonts match by name only. Each pair's font and the given font must be non-null, or
            // the check throws. With an empty btns list the loop is skipped and null can reach
            // setCurrentFont.
            if (first!!.name == font!!.name) {
                noneBtn.isSelected = true
                second.isSelected = true

                // The button starts left of the visible area. For example, with scrollX 500 and
                // left 400, the view scrolls to 310, leaving a 90 px margin before the button.
                if (fontScroll.scrollX > second.left) {
                    val spaceLeft = second.left - 90
                    // The isUiThread flag chooses between an animated scroll and an immediate jump
                    // to the same target.
                    if (isUiThread) {
                        fontScroll.smoothScrollTo(spaceLeft, 0)
                    } else {
                        fontScroll.scrollTo(spaceLeft, 0)
                    }
                } else if (fontScroll.scrollX + fontScroll.width < second.right) {
                    // The button's right edge lies past the visible area. With scrollX 0, width
                    // 600 and right 700, the target is 700 - 600 + 120 = 220, which puts the right
                    // edge 120 px inside the view.
                    val spaceRight =
                        second.right - fontScroll.width + 120
                    if (isUiThread) {
                        fontScroll.smoothScrollTo(spaceRight, 0)
                    } else {
                        fontScroll.scrollTo(spaceRight, 0)
                    }
                }
            } else {
                second.isSelected = false
            }
        }
        // The font is stored only after the button states are updated. The lock check runs only
        // when a keyboard instance and its smartbar manager exist.
        FontService.setCurrentFont(font)
        font?.let { FontsProKeyboard.getInstanceOrNull()?.smartbarManager?.hasShowLock(it) }
    }

    /**
     * Styling is chosen from themeCurrentIsNight alone. Each block sets either the day or the
     * night resource for the same property.
     */
    fun themeCurrentIsModified(theme: Theme) {
        val fontAdapterHolder = mHelper
        if (fontAdapterHolder != null && fontAdapterHolder.fontButton != null) {
            //字体
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!FontService.prefs.internal.themeCurrentIsNight) {
                    fontAdapterHolder.fontButton!!.backgroundTintList =
                        FontsApp.instance.resources.getColorStateList(
                            R.color.bkg_font_button,
                            context.theme
                        )
                } else {
                    fontAdapterHolder.fontButton!!.backgroundTintList =
                        FontsApp.instance.resources.getColorStateList(
                            R.color.bkg_font_night_button,
                            context.theme
                        )
                }
            } else {
                if (!FontService.prefs.internal.themeCurrentIsNight) {
                    // setBackgroundColor replaces the button background with a plain color, not a
                    // tint.
                    fontAdapterHolder.fontButton!!.setBackgroundColor(context.resources.getColor(R.color.bkg_font_button))
                } else {
                    fontAdapterHolder.fontButton!!.setBackgroundColor(context.resources.getColor(R.color.bkg_font_night_button))
                }
            }

            //字体文字颜色
            if (!FontService.prefs.internal.themeCurrentIsNight) {
                fontAdapterHolder.fontButton!!.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.font_text_button_bg
                    )
                )
            } else {
                fontAdapterHolder.fontButton!!.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.font_text_night_button_bg
                    )
                )
            }

            //描边背景
            if (FontService.prefs.internal.themeCurrentIsNight) {
                // The outline drawable is assigned first, and the tint from the next block is
                // applied to it.
                fontAdapterHolder.fontGroup!!.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.fonts_smart_night_button_bg
                    )
            } else {
                fontAdapterHolder.fontGroup!!.background =
                    ContextCompat.getDrawable(context, R.drawable.fonts_smart_button_bg)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    if (!FontService.prefs.internal.themeCurrentIsNight) {
                        //字体背景setColor
                        fontAdapterHolder.fontGroup!!.backgroundTintList =
                            FontsApp.instance.resources.getColorStateList(
                                R.color.bkg_font_button,
                                context.theme
                            )
                    } else {
                        //字体背景setColor
                        fontAdapterHolder.fontGroup!!.backgroundTintList =
                            FontsApp.instance.resources.getColorStateList(
                                R.color.bkg_font_night_button,
                                context.theme
                            )
                    }
                } catch (e: Exception) {
                    // If assigning the tint throws, a flat color is used instead. That flat color
                    // replaces the outline drawable set above.
                    if (!FontService.prefs.internal.themeCurrentIsNight) {
                        //字体背景setColor
                        fontAdapterHolder.fontGroup!!.setBackgroundColor(FontsApp.instance.getColor(R.color.bkg_font_button))
                    } else {
                        //字体背景setColor
                        fontAdapterHolder.fontGroup!!.setBackgroundColor(
                            FontsApp.instance.getColor(R.color.bkg_font_night_button))
                    }
                    e.printStackTrace()
                }
            } else {
                // Before API 23 the flat color replaces the outline drawable, so no outline
                // remains.
                if (!FontService.prefs.internal.themeCurrentIsNight) {
                    fontAdapterHolder.fontGroup!!.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.bkg_font_button
                        )
                    )
                } else {
                    fontAdapterHolder.fontGroup!!.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.bkg_font_night_button
                        )
                    )
                }
            }
        }
    }

    /**
     * All three lookups are nullable because title and font layouts share this holder. Each field
     * is null when its id is missing from the inflated layout.
     */
    class FontHolder(view: View) : BaseViewHolder(view) {
        var fontTitle: TextView? = view.findViewById(R.id.font_title)
        var fontButton: TextView? = view.findViewById(R.id.font_button)
        var fontGroup : CardView? = view.findViewById(R.id.cv_group)
    }
}
