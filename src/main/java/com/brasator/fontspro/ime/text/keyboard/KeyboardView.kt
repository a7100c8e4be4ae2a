/*
 * Builds the letters keyboard once from a JSON layout and restyles it later in place. The
 * constructor makes one horizontal row per layout row and records every KeyView in keyViews.
 * updateLabels, applyTheme and the keyVariation setter walk that list without adding or removing
 * views. updateLabels sets glyphs from the current font and the caps state; applyTheme sets
 * backgrounds and text colours from the given theme and the stored keyboard theme. In edit mode
 * nothing is read and the view has no keys.
 */
package com.brasator.fontspro.ime.text.keyboard

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.brasator.fontspro.app.AppPreferences
import com.brasator.fontspro.ime.core.PrefHelper
import com.brasator.fontspro.ime.text.key.FlorisKeyData
import com.brasator.fontspro.ime.text.key.KeyCode
import com.brasator.fontspro.ime.text.key.KeyType
import com.brasator.fontspro.ime.text.key.KeyVariation
import com.brasator.fontspro.ime.text.layout.LayoutData
import com.brasator.fontspro.ime.theme.Theme
import com.brasator.fontspro.ime.theme.ThemeValue
import com.brasator.fontspro.utils.JsonUtils
import com.brasator.fontspro.utils.fontGlyph
import com.brasator.fontspro.utils.getCurrentFont

/**
 * The letters keyboard: one row of [KeyView]s for each row of the layout asset [LAYOUT_PATH],
 * read through [JsonUtils]. Letter keys are labelled in the current font.
 */
class KeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val layoutData: LayoutData? =
        if (isInEditMode) null else JsonUtils.getClassFromJson(context, LAYOUT_PATH, LayoutData::class.java)

    /** Every key, row by row, left to right. */
    val keyViews = mutableListOf<KeyView>()

    /** Whether the letters show (and type) in upper case. */
    var caps = false
        /**
         * Changed only by updateLabels, so it always matches the case the labels show.
         */
        private set

    /** Keys of another variation than this (and ALL) are hidden. */
    var keyVariation = KeyVariation.NORMAL
        set(value) {
            // Only toggles visibility. GONE keys leave the row's weight sum, so the visible keys
            // of that row widen to fill it.
            field = value
            for (keyView in keyViews) {
                keyView.visibility = if (isShownFor(keyView.data, value)) View.VISIBLE else View.GONE
            }
        }

    init {
        orientation = VERTICAL
        // Used both as padding and as each key's margin, so gaps are even: 2 + 2 = 4 dp between
        // two keys and 2 + 2 = 4 dp from the edge.
        val margin = dp(KEY_MARGIN_DP)
        setPadding(margin, margin, margin, margin)
        layoutData?.arrangement?.forEach { row ->
            val rowView = LinearLayout(context).apply {
                orientation = HORIZONTAL
            }
            for (data in row) {
                val keyView = KeyView(context, data)
                keyView.visibility = if (isShownFor(data, keyVariation)) View.VISIBLE else View.GONE
                // Zero width plus a weight shares out the row's free width. For example, weights
                // 1.5, 4, 1.5 and three 1s sum to 10, so space gets 40 %.
                rowView.addView(keyView, LayoutParams(0, dp(KEY_HEIGHT_DP), weightOf(data)).apply {
                    setMargins(margin, margin, margin, margin)
                })
                keyViews.add(keyView)
            }
            addView(rowView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        updateLabels(caps)
    }

    /**
     * Labels the keys: a character key shows what it types in the current font (upper case with
     * [caps]), any other key its label.
     */
    fun updateLabels(caps: Boolean) {
        this.caps = caps
        val font = getCurrentFont(this)
        // A font with size factor 0.8 gives letters of 20 × 0.8 = 16 sp; without a current font
        // the factor is 1.
        val textSize = KEY_TEXT_SIZE_SP * (font?.getSizeFactorKeys() ?: 1f)
        for (keyView in keyViews) {
            val data = keyView.data
            // Space and any lower code count as non-letters and show their label, like function
            // keys.
            if (data.type == KeyType.CHARACTER && data.code > KeyCode.SPACE) {
                keyView.text = fontGlyph(font, data.code, caps)
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            } else {
                keyView.text = data.label
                // Non-letter labels stay at 15 sp (20 × 0.75) whatever the font's factor.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, KEY_TEXT_SIZE_SP * 0.75f)
            }
            // Only shift is activated, and only while caps is on; applyTheme's state list paints
            // activated keys in the pressed colour.
            keyView.isActivated = data.code == KeyCode.SHIFT && caps
        }
    }

    /**
     * Paints the keys in the theme's key colours; a pressed key, and shift while it is on, take
     * the pressed colour. The stored keyboard theme wins where it is set: in DIY mode (1) the key
     * colour picked in the gallery, in gold-theme mode (2) the key drawables and text colours that
     * Apply stored (each a colour or a resource id, see ThemeDataEx.kt).
     */
    fun applyTheme(theme: Theme) {
        val stored = PrefHelper.getDefaultInstance(context).theme
        // Modes other than 1 and 2, including the default 0, use the given theme alone.
        val mode = AppPreferences.getInt(context, "action_keyboard_theme_is_defaults_or_adddiy", 0)
        val diyColor = if (mode == 1) colorOf(stored.keyDiyBgColor) else null
        val background = diyColor ?: theme.getAttr(Theme.Attr.KEY_BACKGROUND).toSolidColor().color
        val backgroundPressed = theme.getAttr(Theme.Attr.KEY_BACKGROUND_PRESSED).toSolidColor().color
        // With a DIY key colour the text colour is derived from it, e.g. white keys get black
        // text.
        val foreground = if (diyColor != null) ThemeValue.SolidColor(diyColor).complimentaryTextColor().color
            else theme.getAttr(Theme.Attr.KEY_FOREGROUND).toSolidColor().color
        for (keyView in keyViews) {
            val functional = keyView.data.type != KeyType.CHARACTER || keyView.data.code <= KeyCode.SPACE
            val drawable = if (mode == 2) drawableOf(if (functional) stored.keyDiyShiftBgResource else stored.keyDiyBgResource) else null
            // A null drawable falls back to this list; that happens outside mode 2, or when the id
            // is 0 or not found. The empty state set comes last because StateListDrawable takes
            // the first match, and the empty set matches every state.
            keyView.background = drawable ?: StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), keyShape(backgroundPressed))
                addState(intArrayOf(android.R.attr.state_activated), keyShape(backgroundPressed))
                addState(intArrayOf(), keyShape(background))
            }
            // Enter is tested before the functional case because it is functional too; outside
            // mode 2 the stored colours are ignored.
            val textColor = if (mode != 2) null else when {
                keyView.data.code == KeyCode.ENTER -> colorOf(stored.keyEnterFgColor)
                functional -> colorOf(stored.keyFgColor)
                else -> colorOf(stored.keyDiyTextColor)
            }
            // An unset or missing stored colour falls back to the foreground taken from the theme
            // or derived from the DIY colour.
            keyView.setTextColor(textColor ?: foreground)
        }
    }

    /** A stored value as a colour: 0 is unset, an app resource id is read as a colour resource. */
    private fun colorOf(value: Int): Int? = when {
        value == 0 -> null
        // A value whose top byte is 0x7f is looked up as this app's colour resource, giving null
        // if not found. Any other non-zero value is used as an ARGB colour.
        value ushr 24 == 0x7f -> try { ContextCompat.getColor(context, value) } catch (e: Resources.NotFoundException) { null }
        else -> value
    }

    private fun drawableOf(resource: Int): Drawable? =
        if (resource == 0) null else try { ContextCompat.getDrawable(context, resource) } catch (e: Resources.NotFoundException) { null }

    private fun keyShape(color: Int) = GradientDrawable().apply {
        setColor(color)
        cornerRadius = dp(KEY_CORNER_DP).toFloat()
    }

    private fun isShownFor(data: FlorisKeyData, variation: KeyVariation): Boolean {
        return data.variation == KeyVariation.ALL || data.variation == variation
    }

    private fun weightOf(data: FlorisKeyData): Float {
        return when (data.code) {
            KeyCode.SPACE -> 4f
            KeyCode.SHIFT, KeyCode.DELETE, KeyCode.ENTER -> 1.5f
            else -> 1f
        }
    }

    /**
     * Truncates, e.g. 46 dp at density 2.625 is 120.75 px and gives 120.
     */
    private fun dp(value: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
    }

    companion object {
        const val LAYOUT_PATH = "ime/text/characters/qwerty.json"

        private const val KEY_HEIGHT_DP = 46f
        private const val KEY_MARGIN_DP = 2f
        private const val KEY_CORNER_DP = 5f
        private const val KEY_TEXT_SIZE_SP = 20f
    }
}
