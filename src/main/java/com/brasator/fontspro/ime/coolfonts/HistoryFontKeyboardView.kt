/*
 * Shows the user's font history as a grid inside the keyboard and lets them pick a font from it.
 * Construction sets up a tab strip and a ViewFlipper. On attach, a main-thread coroutine applies
 * theme attributes, builds one page per HistoryFontCategory off the main thread, adds each page to
 * the flipper on the main thread, then shows the history page. All pages share one FontAdapter
 * filled from FontService's history list, and updateData refreshes it. Keyboard-event and theme
 * listeners are registered on attach and removed on detach.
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

class HistoryFontKeyboardView @SuppressLint("ClickableViewAccessibility") @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), FontsProKeyboard.EventListener,
    FontAdapter.OnCardItemClickListener<Font>,
    ThemeManager.OnThemeUpdatedListener {

    /**
     * Captured once at construction; when null, listener registration and the click handler's
     * keyboard calls are skipped through safe calls, and pages are inflated with a null context.
     */
    private val fontsProKeyboard: FontsProKeyboard? = FontsProKeyboard.getInstanceOrNull()
    private var coolFontsViewFlipper: ViewFlipper? = null
    var tabViewPagerAdapter: TabViewPagerAdapter? = null
        private set
    private val themeManager = ThemeManager.default()
    private val prefs = PrefHelper.getDefaultInstance(context)
    private val mainScope = MainScope()
    /**
     * Maps each category to its page so setActiveCategory can find that page's index in the
     * flipper; only buildLayout fills it.
     */
    private val uiLayouts = EnumMap<HistoryFontCategory, View>(
        HistoryFontCategory::class.java
    )

    private var activeCategory: HistoryFontCategory = HistoryFontCategory.FONT_HISTORY
    private var mAveragePagerTabStrip: PagerSlidingTabStrip? = null
    private var gridLayoutManager: GridLayoutManager? = null
    private var shortAnimationDuration: Long = 0
    /**
     * While true, the list's touch listener consumes touches so the grid does not scroll;
     * onInterceptTouchEvent resets it to false at the start of each gesture.
     */
    var isScrollBlocked = false

    /**
     * Created on first access during page building and shared by every page, so all pages show the
     * same history list.
     */
    val mFontAdapter by lazy {
        FontAdapter(FontService.getFontHistoryList(), this)
    }
    private lateinit var tabs: TabLayout

    init {
        orientation = VERTICAL
        tabs = inflate(context, R.layout.cool_fonts_input_fonts_tabs, null) as TabLayout
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setActiveCategory(
                    when (tab?.position) {
                        0 -> HistoryFontCategory.FONT_HISTORY
                        else -> HistoryFontCategory.FONT_HISTORY
                    }
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The flipper is built inside runOnUiThread so that creating and adding it happens on the
        // main thread.
        context.runOnUiThread {
            val vf = ViewFlipper(context)
            vf.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only the shown child is measured, so the flipper's WRAP_CONTENT height follows the
            // visible page.
            vf.setMeasureAllChildren(false)
            coolFontsViewFlipper = vf
            addView(coolFontsViewFlipper)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        fontsProKeyboard?.addEventListener(this)
        themeManager.registerOnThemeUpdatedListener(this)
        // Order matters: the pages must be in uiLayouts and in the flipper before
        // setActiveCategory looks them up, or no page would be found.
        mainScope.launch {
            onApplyThemeAttributes()
            buildLayout()
            setActiveCategory(HistoryFontCategory.FONT_HISTORY)
        }
    }

    override fun onDetachedFromWindow() {
        themeManager.unregisterOnThemeUpdatedListener(this)
        fontsProKeyboard?.removeEventListener(this)
        super.onDetachedFromWindow()
        // Cancels any page build still running when the view leaves the window.
        mainScope.cancel()
    }

    /**
     * Pages are built one per HistoryFontCategory constant, in declaration order, and recorded in
     * uiLayouts before being attached.
     */
    suspend fun buildLayout() = withContext(Dispatchers.Default) {
        for (category in HistoryFontCategory.values()) {
            // Views are built off the main thread, then attached on it
            val mainView = buildLayoutForCategory()
            uiLayouts[category] = mainView
            withContext(Dispatchers.Main) {
                coolFontsViewFlipper?.addView(mainView)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    suspend fun buildLayoutForCategory(): View = withContext(Dispatchers.Default) {

        // Inflated with the keyboard's context and no parent, so the page is attached only later
        // by buildLayout.
        val mInflaterView: FrameLayout = inflate(
            fontsProKeyboard?.context, R.layout.fonts_tab_layout, null
        ) as FrameLayout
        // Font列表的布局
        val mMoreList = mInflaterView.findViewById<RecyclerView>(R.id.rv_cool_font)
        val clMore = fontsProKeyboard?.smartbarManager?.smartbarView?.getMClMore()
        initRecyclerView(clMore, mMoreList)

        // Returning isScrollBlocked makes the listener consume the touch only while scrolling is
        // blocked; otherwise the RecyclerView handles it normally.
        mMoreList.setOnTouchListener { _, _ ->
            this@HistoryFontKeyboardView.isScrollBlocked
        }
        return@withContext mInflaterView
    }


    private var ITEM_TYPE_FONT = 0
    private val ITEM_TYPE_MATERIAL = 1

    private val ITEM_SPANCOUNT_3 = 3
    private val ITEM_SPANCOUNT_1 = 1

    fun initRecyclerView(mClMore: View?, mMoreList: RecyclerView?) {
        // Each call replaces this field, so after building it refers to the last page's layout
        // manager; the grid has three spans.
        gridLayoutManager = GridLayoutManager(mMoreList?.context, ITEM_SPANCOUNT_3)
        if (mMoreList != null) {
            mMoreList.adapter = mFontAdapter
            mMoreList.layoutManager = gridLayoutManager
            mMoreList.setHasFixedSize(true) // 设置固定大小
        }

        // For example, a font item takes 1 of 3 spans, giving three fonts per row, while a
        // material item or any other type fills the whole row.
        gridLayoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                when (mFontAdapter.getItemViewType(position)) {
                    ITEM_TYPE_MATERIAL -> return ITEM_SPANCOUNT_3
                    FontAdapter.ITEM_FONTS -> return ITEM_SPANCOUNT_1
                    else -> return ITEM_SPANCOUNT_3
                }
            }
        }

        // 点击Item响应
        mFontAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val mFontsData = mFontAdapter.getItem(position)
                when (view.id) {
                    R.id.font_button -> {
                        // Only a font with a non-empty name is selected, broadcast and logged, but
                        // the key feedback below runs on every font button click.
                        if (mFontsData.font != null && !TextUtils.isEmpty(mFontsData.font!!.name)) {
                            mFontAdapter.selectFont(
                                mFontsData.font,
                                fontsProKeyboard?.smartbarManager?.mHFontsView!!,
                                view, fontsProKeyboard?.smartbarManager?.fontButtons!!, true
                            )
                            // Tells the text input side through a local broadcast that the active
                            // font changed.
                            LocalBroadcastManager.getInstance(FontsApp.instance.applicationContext)
                                .sendBroadcast(Intent(TextInputManager.ACTION_CHANGE_FONT))
                            FirebaseAnalytics.getInstance(FontsApp.instance).logEvent(mFontsData.font!!.name!!, null)
                        }
                        val data = KeyData(KeyType.CHARACTER, -212)
                        fontsProKeyboard?.let {
                            // Switches the keyboard back to the text input view, then plays
                            // vibration and sound feedback using the key data above.
                            it.setActiveInput(R.id.text_input)
                            it.keyPressVibrate()
                            it.keyPressSound(data)
                        }
                    }
                }
            }
        })
    }


    override fun onFontsClick(position: Int, fontsData: Font?) {
    }

    /**
     * The tab strip takes the keyboard background as a solid color, and the pager adapter restyles
     * itself from the same theme.
     */
    private fun themeCurrentIsModified(theme: Theme) {
        mAveragePagerTabStrip?.setBackgroundColor(
            theme.getAttr(Theme.Attr.KEYBOARD_BACKGROUND).toSolidColor().color
        )
        tabViewPagerAdapter?.themeCurrentIsModified(theme)
    }

    override fun onThemeUpdated(theme: Theme) {
        themeCurrentIsModified(theme)
        // Tab icon tint and indicator color come from the theme stored in prefs, not from the
        // theme passed in.
        tabs.tabIconTint = ColorStateList.valueOf(prefs.theme.mediaFgColor)
        tabs.setSelectedTabIndicatorColor(prefs.theme.colorAccent)
    }

    /**
     * Shows the page stored for the category by looking up its index among the flipper's children.
     */
    fun setActiveCategory(newActiveCategory: HistoryFontCategory) {
        coolFontsViewFlipper?.displayedChild =
            coolFontsViewFlipper?.indexOfChild(uiLayouts[newActiveCategory]) ?: 0
        activeCategory = newActiveCategory
    }

    /**
     * Never intercepts; it only clears the scroll block when a new gesture starts, so a block does
     * not carry over to the next touch.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            isScrollBlocked = false
        }
        return false
    }

    /**
     * Cancels the coroutine scope, stopping any page build still in progress.
     */
    override fun onDestroy() {
        runBlocking {
            mainScope.cancel()
        }
    }

    /**
     * Replaces the adapter's items with the current history list from FontService and redraws all
     * rows.
     */
    fun updateData() {
        mFontAdapter.data.clear()
        mFontAdapter.setList(FontService.getFontHistoryList())
        mFontAdapter.notifyDataSetChanged()
    }
}
