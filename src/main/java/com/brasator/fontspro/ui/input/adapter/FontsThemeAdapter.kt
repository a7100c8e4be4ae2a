/*
 * Binds a mixed list of theme entries into a RecyclerView: init registers one layout per view type
 * plus the clickable child ids, and convert sends each item to a binder chosen by its view type.
 * Theme and gold-theme rows load an image and set a lock icon from FontsApp.pagerArray and a
 * stored boolean, title rows toggle a Lottie logo, and ad rows request a small native ad only when
 * the network is connected. Two color-picker dialogs write a keyboard or key background color into
 * prefs.theme, set a preference flag and notify the ThemeManager's receivers. The owner must call
 * onDestroy to cancel the adapter's coroutine scope and destroy the last native ad view.
 */
package com.brasator.fontspro.ui.input.adapter

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.brasator.fontspro.R
import com.brasator.fontspro.app.AppPreferences
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.data.FontThemeBean
import com.brasator.fontspro.ime.core.FontsProKeyboard
import com.brasator.fontspro.ime.core.PrefHelper
import com.brasator.fontspro.ime.theme.ThemeManager
import com.brasator.fontspro.utils.ImageLoaderUtils
import com.brasator.fontspro.utils.PackageUtils
import com.brasator.fontspro.utils.SharedPreferencesUtils
import com.brasator.fontspro.utils.adutils.AdUtils
import com.brasator.fontspro.utils.adutils.AdWrapper
import com.brasator.fontspro.utils.adutils.MADAdController
import com.brasator.fontspro.utils.adutils.ad.LauncherAdLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.jetbrains.anko.runOnUiThread

class FontsThemeAdapter (data: MutableList<FontThemeBean>, activity: Activity) : BaseMultiItemQuickAdapter<FontThemeBean, FontsThemeAdapter.FontsThemeHolder>(data) {
    /**
     * Overwritten by every convert call, so it holds the holder bound most recently.
     */
    private var mHolder: FontsThemeHolder? = null
    /**
     * Replaced by each initAd call, so only the loader from the latest ad row is kept.
     */
    private var mAdLoader: LauncherAdLoader? = null
    /**
     * Set when a native ad loads successfully; onDestroy destroys it.
     */
    var unifiedNativeAdView: UnifiedNativeAdView? = null

    /**
     * Read once when the adapter is built; if no keyboard instance exists then, it stays null and
     * the keyboard color dialog only stores the color.
     */
    private val fontsProKeyboard: FontsProKeyboard? = FontsProKeyboard.getInstanceOrNull()
    private val prefs = PrefHelper.getDefaultInstance(FontsApp.instance)
    private val themeManager = ThemeManager.default()

    /**
     * Each holder is its own main-thread CoroutineScope through MainScope delegation.
     */
    class FontsThemeHolder(view: View) : BaseViewHolder(view), CoroutineScope by MainScope() {
        // Views are looked up for every layout type, so each may be missing
        val adContainer = view.findViewById<CardView>(R.id.ad_container)
        val mItemTheme = view.findViewById<ImageView>(R.id.iv_item_theme)
        val mItemGoldTheme = view.findViewById<ImageView>(R.id.iv_item_gold_theme)
        val mItemUnLockIcon = view.findViewById<ImageView>(R.id.item_unlock_image)
        val mIvKeyboardColor = view.findViewById<CardView>(R.id.iv_keyboard_color)
        val mIvKeyViewColor = view.findViewById<CardView>(R.id.iv_keyview_color)
        val iv_diy = view.findViewById<CardView>(R.id.iv_diy)
        val text = view.findViewById<TextView>(R.id.title_text)
        val iv_hifont_logo = view.findViewById<LottieAnimationView>(R.id.iv_hifont_logo)
    }

    private var mActivity: Activity? = null

    /**
     * Both color listeners are set before the type dispatch, so any layout holding those cards
     * gets them; rebinding a recycled holder replaces the old listeners.
     */
    override fun convert(holder: FontsThemeHolder, item: FontThemeBean) {
        holder.mIvKeyboardColor?.setOnClickListener {
            colorSelectionText()
        }

        holder.mIvKeyViewColor?.setOnClickListener {
            colorSelection()
        }

        mHolder = holder

        // A view type not listed here binds nothing beyond the listeners above.
        when (holder.itemViewType) {
            ITEM_INPUT_KEYBOARD -> {
                setButtonData(holder, item)
            }
            // Color rows need only the click listeners set above.
            ITEM_THEME_COLOR -> {

            }
            ITEM_TITLE -> {
                setTitleData(holder, item)
            }
            ITEM_THEME -> {
                setThemeData(holder, item)
            }
            ITEM_GOLD_THEME -> {
                setGoldThemeButtonData(holder, item)
            }
            ITEM_AD -> {
                adData(holder, item)
            }
        }
    }

    private fun setTitleData(holder: FontsThemeHolder, item: FontThemeBean) {
        holder.text.text = item.title

        // This checks whether the title is a substring of "New", not the reverse: "New" or "ew"
        // shows the logo, while "New Fonts" hides it.
        if ("New".contains(item.title)) {
            holder.iv_hifont_logo.visibility = View.VISIBLE
        } else {
            holder.iv_hifont_logo.visibility = View.GONE
        }
    }

    private fun setButtonData(holder: FontsThemeHolder, item: FontThemeBean) {
    }

    /**
     * Gold rows load their picture from the nested themeBean's styleDrawable, whereas plain theme
     * rows use item.theme.
     */
    private fun setGoldThemeButtonData(holder: FontsThemeHolder, item: FontThemeBean) {
        hasShowLock(holder, item)

        ImageLoaderUtils.instance.loadImage(item.themeBean.styleDrawable, holder.mItemGoldTheme)
    }


    /**
     * Sets the whole keyboard background to the chosen color.
     */
    private fun colorSelectionText() {
        val builder = ColorPickerDialogBuilder
                .with(context)
                .setTitle("Select Color")
                .initialColor(Color.RED)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener { _ -> }
                .setPositiveButton("ok") { dialog, selectedColor, allColors ->
                    dialog.dismiss()
                    // The resource and uri are cleared first, so the stored color is the only DIY
                    // background value left set.
                    prefs.theme.keyboardDiyBgResource = 0
                    prefs.theme.keyboardDiyBgUri = ""

                    prefs.theme.keyboardDiyBgColor = selectedColor
                    if (fontsProKeyboard != null) {
                        if (fontsProKeyboard.inputView != null) {
                            // Repaints the live input view at once, without waiting for theme
                            // receivers to react.
                            fontsProKeyboard.inputView!!.setBackgroundColor(selectedColor)
                        }
                    }
                    // Both dialogs store 1 under this key.
                    AppPreferences.setInt(context, "action_keyboard_theme_is_defaults_or_adddiy", 1)
                    themeManager.notifyCallbackReceivers()
                }
        builder
                .setNegativeButton("cancel") { dialog, _ -> dialog.dismiss() }
                .build()
                .show()
    }

    /**
     * Sets the key background color; unlike the keyboard dialog it leaves the DIY background
     * fields and the live input view untouched, relying only on the notification.
     */
    private fun colorSelection() {
        val builder = ColorPickerDialogBuilder
                .with(context)
                .setTitle("Select Color")
                .initialColor(Color.RED)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener { _ -> }
                .setPositiveButton("ok") { _, selectedColor, allColors ->
                    prefs.theme.keyDiyBgColor = selectedColor
                    AppPreferences.setInt(context, "action_keyboard_theme_is_defaults_or_adddiy", 1)
                    themeManager.notifyCallbackReceivers()
                }
        builder
                .setNegativeButton("cancel") { dialog, _ -> dialog.dismiss() }
                .build()
                .show()
    }


    /**
     * Offline, the ad card is hidden instead of left empty; online, loading runs on the adapter's
     * scope, so nothing starts after onDestroy cancels it.
     */
    private fun adData(holder: FontsThemeHolder, item: FontThemeBean) {
        if (PackageUtils.isNetworkConnected(FontsApp.instance)) {

            scope.launch(Dispatchers.Main) {
                context.runOnUiThread {
                    initAd(holder)
                }
            }

        } else {
            if (null != holder.adContainer) {
                holder.adContainer.visibility = View.GONE
            }
        }
    }

    private fun setThemeData(holder: FontsThemeHolder, item: FontThemeBean) {
        hasShowLock(holder, item)
        ImageLoaderUtils.instance.loadImage(item.theme, holder.mItemTheme)
    }

    /**
     * The theme layouts must contain item_unlock_image, because this method uses it without a null
     * check.
     */
    private fun hasShowLock(holder: FontsThemeHolder, item: FontThemeBean) {
        // Names in pagerArray get the lock drawable, which becomes the 24dp variant when the
        // boolean stored under the item's name is true.
        if (FontsApp.pagerArray.contains(item.name)) {
            holder.mItemUnLockIcon.setImageDrawable(ResourcesCompat.getDrawable(holder.itemView.resources, R.drawable.ic_enhanced_encryption_black, null))
            if (SharedPreferencesUtils.getBoolean(FontsApp.instance, item.name, false)) {
                holder.mItemUnLockIcon.setImageDrawable(ResourcesCompat.getDrawable(holder.itemView.resources, R.drawable.ic_enhanced_encryption_black_24dp, null))
            }
            holder.mItemUnLockIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so unlocked tiles keep the same
            // layout.
            holder.mItemUnLockIcon.visibility = View.INVISIBLE
        }
    }

    fun updateThemeUnLock() {
    }

    /**
     * These ids must match the item type each FontThemeBean reports, since both addItemType and
     * convert key on them.
     */
    companion object {
        /**
         * Inside the companion, this is the companion object, so the name is its class name rather
         * than the adapter's.
         */
        val TAG: String = this::class.java.simpleName
        const val ITEM_INPUT_KEYBOARD = 1
        const val ITEM_THEME_COLOR = 2
        const val ITEM_TITLE = 3
        const val ITEM_THEME = 4
        const val ITEM_AD = 5
        const val ITEM_GOLD_THEME = 6
    }

    init {
        addItemType(ITEM_INPUT_KEYBOARD, R.layout.activity_input_keyboard)
        addItemType(ITEM_THEME_COLOR, R.layout.adapter_them_color_item)
        addItemType(ITEM_TITLE, R.layout.adapter_title_item)
        addItemType(ITEM_GOLD_THEME, R.layout.adapter_input_gold_theme_item)
        addItemType(ITEM_THEME, R.layout.adapter_input_theme_item)
        addItemType(ITEM_AD, R.layout.adapter_ad_item)
        // Clicks on these ids go to whatever child click listener the caller sets on the adapter.
        addChildClickViewIds(
                R.id.item_font_button,
                R.id.iv_item_theme,
                R.id.iv_item_gold_theme,
                R.id.iv_keyboard_color,
                R.id.iv_keyview_color,
                R.id.iv_diy,
                R.id.ad_container
        )
        // The activity is stored, but the dialogs and ad code take the adapter's context instead.
        mActivity = activity
    }

    /**
     * The three wrappers are passed to the loader in this order, and its callback writes into this
     * holder's ad card.
     */
    internal fun initAd(holder: FontsThemeHolder) {
        val adWrappers: MutableList<AdWrapper?> = ArrayList<AdWrapper?>()
        adWrappers.clear()
        adWrappers.add(AdWrapper("YOUR_AD_UNIT_ID_1"))
        adWrappers.add(AdWrapper("YOUR_AD_UNIT_ID_2"))
        adWrappers.add(AdWrapper("YOUR_AD_UNIT_ID_3"))

        mAdLoader = AdUtils.getSmallUnifiedAdLoaderInstances(context, object : LauncherAdLoader.LauncherAdLoaderEventCallback("", TAG) {
            override fun startLoading(adWrapper: AdWrapper?, adCallback: MADAdController.AdLoadCallBack?) {
                super.startLoading(adWrapper, adCallback)
            }

            override fun onSuccess(adView: Any?, adWrapper: AdWrapper?) {
                super.onSuccess(adView, adWrapper)
                if (holder.adContainer != null) {
                    holder.adContainer.removeAllViews()
                }

                if (adView != null) {
                    val currentAdView: ViewGroup = adView as ViewGroup
                    // A view can have only one parent, and adding one that is still attached
                    // throws, so the ad view is detached from any earlier container first.
                    if (currentAdView.parent != null) {
                        if (currentAdView.parent is ViewGroup) {
                            currentAdView.removeView(adView)
                            (currentAdView.parent as ViewGroup).removeAllViews()
                        }
                    }
                }
                if (adView != null) {
                    // Only UnifiedNativeAdView results are shown; any other result leaves the
                    // container emptied with its visibility unchanged.
                    if (adView is UnifiedNativeAdView) {
                        this@FontsThemeAdapter.unifiedNativeAdView = adView


                        if (holder.adContainer != null) {
                            holder.adContainer.addView(adView)
                        }
                        if (holder.adContainer != null) {
                            holder.adContainer.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // A failed load hides the card, so no empty space is shown.
            override fun onFail(message: String) {
                super.onFail(message)

                if (holder.adContainer != null) {
                    holder.adContainer.visibility = View.GONE
                }
            }
        }, adWrappers)
    }

    /**
     * Shared by every ad row, so a single cancel in onDestroy stops all of their pending launches.
     */
    private val scope: CoroutineScope = MainScope()


    fun onDestroy() {
        scope.cancel()
        unifiedNativeAdView?.destroy()
    }
}
