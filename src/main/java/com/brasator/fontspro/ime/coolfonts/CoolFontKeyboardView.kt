/*
 * Shows the font list as a grid page for each CoolFontCategory inside a ViewFlipper, with a
 * TabLayout underneath that switches pages. The init block creates the tabs and adds the flipper
 * and tabs to this vertical layout. Attaching to a window registers listeners, builds every page
 * off the main thread and then shows FONT_NEW. Tapping a font button selects that font in the
 * smartbar, broadcasts ACTION_CHANGE_FONT, logs an analytics event, returns to text input and
 * plays key feedback. Theme updates recolor the tab icons and the indicator.
 */
package com.brasator.fontspro.ime.coolfonts

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ViewFlipper

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.brasator.fontspro.R
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.base.Font
import com.brasator.fontspro.ime.core.FontService
import com.brasator.fontspro.ime.core.FontsProKeyboard
import com.brasator.fontspro.ime.core.PrefHelper
import com.brasator.fontspro.ime.core.TextInputManager
import com.brasator.fontspro.ime.text.key.KeyData
import com.brasator.fontspro.ime.text.key.KeyType
import com.brasator.fontspro.ime.text.smartbar.adpter.FontAdapter
import com.brasator.fontspro.ime.text.smartbar.adpter.TabViewPagerAdapter
import com.brasator.fontspro.ime.theme.Theme
import com.brasator.fontspro.ime.theme.ThemeManager
import com.brasator.fontspro.widget.tabstrip.PagerSlidingTabStrip

import java.util.EnumMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.jetbrains.anko.runOnUiThread

class CoolFontKeyboardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FontsProKeyboard.EventListener,
        FontAdapter.OnCardItemClickListener<Font>,
        ThemeManager.OnThemeUpdatedListener {

    private val TAG = CoolFontKeyboardView::class.java.simpleName

    /**
     * May be null; most uses go through safe calls, but the font click handler uses !! on
     * smartbarManager members.
     */
    private val fontsProKeyboard = FontsProKeyboard.getInstanceOrNull()
    private val prefs = PrefHelper.getDefaultInstance(this.context)
    private val themeManager = ThemeManager.default()
    /**
     * Runs on the main dispatcher; it is cancelled in onDetachedFromWindow and in onDestroy, which
     * stops an unfinished buildLayout.
     */
    private val mainScope = MainScope()

    /**
     * Filled by buildLayout; setActiveCategory looks pages up here, so a category has no page
     * until buildLayout has stored it.
     */
    private val uiLayouts = EnumMap<CoolFontCategory, View>(CoolFontCategory::class.java)
    /**
     * Written only by setActiveCategory.
     */
    private var activeCategory = CoolFontCategory.FONT_NEW
    private lateinit var coolFontsViewFlipper: ViewFlipper
    private var tabLayout: TabLayout

    private var mAveragePagerTabStrip: PagerSlidingTabStrip? = null
    var tabViewPagerAdapter: TabViewPagerAdapter? = null
        private set
    private var shortAnimationDuration: Long = 0L

    init {
        orientation = VERTICAL
        // Inflated without a parent and added to this view later, after the flipper, so the tabs
        // sit below the pages.
        tabLayout = ViewGroup.inflate(context, R.layout.cool_fonts_input_fonts_tabs, null) as TabLayout
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position
                // Tab position 0 maps to FONT_HOT and 1 to FONT_NEW; a null tab or any other
                // position falls back to FONT_HOT.
                setActiveCategory(when (position) {
                    0 -> CoolFontCategory.FONT_HOT
                    1 -> CoolFontCategory.FONT_NEW
                    else -> CoolFontCategory.FONT_HOT
                })
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })
        // The flipper is added before the tab layout, which fixes the vertical order;
        // coolFontsViewFlipper is lateinit and is set only in this block.
        context.runOnUiThread {
            coolFontsViewFlipper = ViewFlipper(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                // The flipper then measures only the page on show, so its height follows the
                // current page.
                setMeasureAllChildren(false)
            }
            this@CoolFontKeyboardView.addView(coolFontsViewFlipper)
            this@CoolFontKeyboardView.addView(tabLayout)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        fontsProKeyboard?.addEventListener(this)
        themeManager.registerOnThemeUpdatedListener(this)

        // The order matters: setActiveCategory finds a page only after buildLayout has added it to
        // uiLayouts and the flipper.
        mainScope.launch {
            onApplyThemeAttributes()
            buildLayout()
            setActiveCategory(CoolFontCategory.FONT_NEW)
        }
    }

    /**
     * Listeners are removed before super, then the scope is cancelled.
     */
    override fun onDetachedFromWindow() {
        themeManager.unregisterOnThemeUpdatedListener(this)
        fontsProKeyboard?.removeEventListener(this)
        super.onDetachedFromWindow()
        mainScope.cancel()
    }

    override fun onFontsClick(position: Int, data: Font?) {
    }


    /**
     * One page per enum value, in enum order; each is built on the Default dispatcher and added to
     * the flipper on Main, so the flipper's child order matches the enum order.
     */
    suspend fun buildLayout() = withContext(Dispatchers.Default) {
        for (category in CoolFontCategory.values()) {
            val mainView = buildLayoutForCategory()
            uiLayouts[category] = mainView
            withContext(Dispatchers.Main) {
                coolFontsViewFlipper.addView(mainView)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    suspend fun buildLayoutForCategory(): View = withContext(Dispatchers.Default) {
        // Inflated with the keyboard's context rather than this view's.
        val mainContainer = ViewGroup.inflate(fontsProKeyboard?.context, R.layout.fonts_tab_layout, null) as FrameLayout
        val mMoreList = mainContainer.findViewById<RecyclerView>(R.id.rv_cool_font)
        val mClMore: View? = fontsProKeyboard?.smartbarManager?.smartbarView?.getMClMore()
        initRecyclerView(mClMore, mMoreList)
        // The listener returns isScrollBlocked, so the grid consumes touches while the flag is
        // true; onInterceptTouchEvent resets it to false on every ACTION_DOWN.
        mMoreList.setOnTouchListener { _, _ ->  isScrollBlocked }

        return@withContext mainContainer
    }

    private var gridLayoutManager: GridLayoutManager? = null
    internal fun initRecyclerView(mClMore: View?, mMoreList: RecyclerView?) {
        // Three columns; the span lookup below decides how many each item takes.
        gridLayoutManager = GridLayoutManager(mMoreList?.context, ITEM_SPANCOUNT_3)

        // Every page gets its own adapter over FontService.getFontList().
        val mFontAdapter = FontAdapter(FontService.getFontList(), this)

        mMoreList?.let {
            it.adapter = mFontAdapter
            it.layoutManager = gridLayoutManager
            it.setHasFixedSize(true)
        }
        // Items of ITEM_TYPE_MATERIAL and any unknown type fill a whole row of 3, while font items
        // take 1, so three consecutive fonts share a row.
        gridLayoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (mFontAdapter.getItemViewType(position)) {
                    ITEM_TYPE_MATERIAL -> ITEM_SPANCOUNT_3
                    // font items take a single column
                    FontAdapter.ITEM_FONTS -> ITEM_SPANCOUNT_1
                    else -> ITEM_SPANCOUNT_3
                }
            }
        }

        mFontAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val mFontData = mFontAdapter.getItem(position)
                if (view.id == R.id.font_button) {
                    // A missing font or empty font name skips selection, but the feedback below
                    // still runs.
                    if (mFontData.font == null || TextUtils.isEmpty(mFontData.font?.name)) {
                    } else {
                        // Needs smartbarManager with mHFontsView and fontButtons present, because
                        // of the !! operators.
                        mFontAdapter.selectFont(
                            mFontData.font, fontsProKeyboard?.smartbarManager?.mHFontsView!!,
                            view, fontsProKeyboard?.smartbarManager?.fontButtons!!, true)
                        val localBroadcastManager = LocalBroadcastManager.getInstance(FontsApp.instance.getApplicationContext())
                        localBroadcastManager.sendBroadcast(Intent(TextInputManager.ACTION_CHANGE_FONT))

                        // The font's name itself is used as the analytics event name.
                        FirebaseAnalytics.getInstance(FontsApp.instance).logEvent(mFontData.font?.name!!, null)
                    }
                    // This key is passed only to keyPressSound, after the panel switches back to
                    // the text input.
                    val key = KeyData(KeyType.CHARACTER, -212)
                    fontsProKeyboard?.setActiveInput(R.id.text_input)
                    fontsProKeyboard?.keyPressVibrate()
                    fontsProKeyboard?.keyPressSound(key)
                }
            }
        })
    }

    private val ITEM_TYPE_MATERIAL = 1
    private var ITEM_TYPE_FONT = 0
    private val ITEM_SPANCOUNT_3 = 3
    private val ITEM_SPANCOUNT_1 = 1

    /**
     * Paints the tab strip with the keyboard background color and passes the theme on to the pager
     * adapter; both calls do nothing while those fields are null.
     */
    private fun themeCurrentIsModified(theme: Theme) {
        mAveragePagerTabStrip?.setBackgroundColor(
            theme.getAttr(Theme.Attr.KEYBOARD_BACKGROUND).toSolidColor().color)

        tabViewPagerAdapter?.themeCurrentIsModified(theme)
    }

    fun setActiveCategory(newActiveCategory: CoolFontCategory) {
        // indexOfChild gives the page's position in the flipper, and displayedChild shows it.
        coolFontsViewFlipper.displayedChild = coolFontsViewFlipper.indexOfChild(uiLayouts[newActiveCategory])
        activeCategory = newActiveCategory
    }

    var isScrollBlocked = false
    /**
     * Always returns false, so touches are never taken from the children; this method only resets
     * isScrollBlocked at the start of each gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                isScrollBlocked = false
            }
        }

        return false
    }

    /**
     * runBlocking waits here until the cancel call returns.
     */
    override fun onDestroy() {
        runBlocking {
            mainScope.cancel()
        }
    }

    /**
     * MEDIA_FOREGROUND tints the tab icons and WINDOW_COLOR_ACCENT colors the selected tab
     * indicator, then the strip and the pager adapter are updated.
     */
    override fun onThemeUpdated(theme: Theme) {
        val primary = theme.getAttr(Theme.Attr.MEDIA_FOREGROUND).toSolidColor().color
        val accent = theme.getAttr(Theme.Attr.WINDOW_COLOR_ACCENT).toSolidColor().color

        tabLayout.setTabIconTint(ColorStateList.valueOf(primary))
        tabLayout.setSelectedTabIndicatorColor(accent)

        themeCurrentIsModified(theme)
    }
}
