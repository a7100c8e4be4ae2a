/*
 * Runs the keyboard's smartbar as a single shared instance. registerSmartbarView caches the child
 * views. initLinearLayout then builds one styled button per font in FontService order, selects the
 * initial font, wires the tab pager and the more and share buttons, and starts an endless
 * image-flip loop on a main-thread handler. A tap on a button goes through selectFont, which marks
 * that button selected, scrolls it into view, stores the font in FontService and sends
 * ACTION_CHANGE_FONT as a local broadcast. Theme updates recolor the tab strip and the smartbar
 * background. onDestroy detaches the listeners, cancels pending handler work and clears the
 * singleton.
 */
package com.brasator.fontspro.ime.text.smartbar

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.textservice.SentenceSuggestionsInfo
import android.view.textservice.SpellCheckerSession
import android.view.textservice.SuggestionsInfo
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.brasator.fontspro.R
import com.brasator.fontspro.app.AppPreferences
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.base.Font
import com.brasator.fontspro.font.Normal
import com.brasator.fontspro.ime.LockKeyboardManager
import com.brasator.fontspro.ime.core.EditorInstance
import com.brasator.fontspro.ime.core.FontService
import com.brasator.fontspro.ime.core.FontsProKeyboard
import com.brasator.fontspro.ime.core.PrefHelper
import com.brasator.fontspro.ime.core.TextInputManager
import com.brasator.fontspro.ime.text.keyboard.KeyboardMode
import com.brasator.fontspro.ime.text.smartbar.adpter.FontAdapter
import com.brasator.fontspro.ime.text.smartbar.adpter.TabViewPagerAdapter
import com.brasator.fontspro.ime.theme.Theme
import com.brasator.fontspro.ime.theme.ThemeManager
import com.brasator.fontspro.ui.smartbar.SmartbarListAdapter
import com.brasator.fontspro.utils.FLog
import com.brasator.fontspro.utils.SharedPreferencesUtils
import com.brasator.fontspro.widget.swapview.DisplayNextView
import com.brasator.fontspro.widget.swapview.Flip3dAnimation
import com.brasator.fontspro.widget.tabstrip.PagerSlidingTabStrip
import java.lang.ref.WeakReference

/**
 * The constructor is private, so get the object through getInstance; the init block at the end
 * registers it with the keyboard and the theme manager.
 */
class SmartbarManager private constructor() : SpellCheckerSession.SpellCheckerSessionListener, FontsProKeyboard.EventListener, SharedPreferences.OnSharedPreferenceChangeListener, FontAdapter.OnCardItemClickListener<Font>, ThemeManager.OnThemeUpdatedListener {
    /**
     * These three collaborators are looked up once, when the singleton is built, and never change
     * after that.
     */
    private val fontsProKeyboard: FontsProKeyboard = FontsProKeyboard.instance
    private val themeManager: ThemeManager = ThemeManager.default()
    private val prefs: PrefHelper = PrefHelper.getDefaultInstance(FontsApp.instance)
    var smartbarView: SmartbarView? = null
        private set
    private var isComposingEnabled = false
    private var shouldSuggestClipboardContents = false
    /**
     * Every assignment goes through updateActiveContainerVisibility, even when the new value
     * equals the old one.
     */
    var isQuickActionsVisible = false
        set(quickActionsVisible) {
            field = quickActionsVisible
            updateActiveContainerVisibility()
        }

    /**
     * Each time the window is shown, quick actions are hidden again through the setter above.
     */
    override fun onWindowShown() {
        isQuickActionsVisible = false
    }

    private var updateFontModeBroadcastReceiver: UpdateFontModeBroadcastReceiver? = null

    /**
     * The getter reads the keyboard on every access, so callers always get the editor that is
     * active at that moment.
     */
    private val activeEditorInstance: EditorInstance
        get() = fontsProKeyboard.activeEditorInstance
    /**
     * The paste comes first, then the flag is cleared so the clipboard suggestion is not offered
     * again, then visibility is recomputed.
     */
    private val clipboardSuggestionViewOnClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            activeEditorInstance.performClipboardPaste()
            shouldSuggestClipboardContents = false;
            updateActiveContainerVisibility();
        }
    }

    /**
     * This is an inner class so it can call initLinearLayout. Of the three registered actions,
     * only the guide-view action does anything, and it rebuilds the whole font button row.
     */
    inner class UpdateFontModeBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_database_datachange" -> {
                }
                "action_show_guideview" -> {
                    initLinearLayout()
                }
                "action_theme_current_is_modified" -> {
                }
            }
        }
    }

    var mHFontsView: HorizontalScrollView? = null
        private set

    /**
     * Call this before initLinearLayout, because selectFont dereferences mHFontsView with !!. The
     * list RecyclerView starts out hidden.
     */
    fun registerSmartbarView(smartbarView: SmartbarView) {
        this.smartbarView = smartbarView
        mHFontsView = smartbarView.findViewById(R.id.horizontal_scroll_view)
        mFontsLayout = smartbarView.findViewById(R.id.fonts_tabs_linear_layout)
        mViewPager = smartbarView.findViewById(R.id.vp_tab)
        mRecyclerView = smartbarView.findViewById(R.id.rv_fonts_list)
        mRecyclerView?.setVisibility(View.GONE)

        mAveragePagerTabStrip = smartbarView.findViewById<PagerSlidingTabStrip>(R.id.pst_friends_tab)
    }

    /**
     * Order matters here. Removing the handler's callbacks and messages also drops the pending
     * flip runnable, which would otherwise keep rescheduling itself. Clearing instance makes the
     * next getInstance call build a new manager.
     */
    override fun onDestroy() {
        themeManager.unregisterOnThemeUpdatedListener(this)
        unRegisterFontModeReceiver()
        handler.removeCallbacksAndMessages(null)
        instance = null
    }

    override fun onGetSuggestions(arr: Array<SuggestionsInfo>?) {
        if (arr != null) {
            if (arr.isEmpty()) return
        }
    }

    override fun onGetSentenceSuggestions(arr: Array<SentenceSuggestionsInfo>?) {
        if (arr != null) {
            if (arr.isEmpty()) return
        }
    }

    /**
     * Phone and numeric modes clear the active variant. Every other mode shows the smartbar and
     * hides quick actions. updateSmartbarUI runs in both cases.
     */
    fun onStartInputView(keyboardMode: KeyboardMode) {
        when (keyboardMode) {
            KeyboardMode.PHONE, KeyboardMode.PHONE2, KeyboardMode.NUMERIC -> smartbarView?.setActiveVariant(null)
            else -> {
                smartbarView?.setVisibility(View.VISIBLE)
                isQuickActionsVisible = false;
            }
        }
        updateSmartbarUI();
    }

    override fun onStartInputView(instance: EditorInstance, restarting: Boolean) {
    }

    /**
     * The code writes indexes 0 to 2 of the candidate list, so it expects at least three views.
     * The list is only checked for null or empty. Example: composing text "ab" leaves slots 0 and
     * 2 blank and puts "abtest" in slot 1.
     */
    fun generateCandidatesFromComposing(composingText: String) {
        if (smartbarView == null) {
            return
        }
        // Empty composing text fills the three slots with fixed placeholder labels instead of
        // deriving anything from input.
        if (composingText == "") {
            if (smartbarView?.getCandidateViewList() == null || smartbarView?.getCandidateViewList()!!.isEmpty()) {
                return;
            }
            smartbarView?.getCandidateViewList()!![0].setText("candidate")
            smartbarView?.getCandidateViewList()!![1].setText("suggestions")
            smartbarView?.getCandidateViewList()!![2].setText("nyi")
        } else {
            if (smartbarView?.getCandidateViewList() == null || smartbarView?.getCandidateViewList()!!.isEmpty()) {
                return;
            }
            smartbarView?.getCandidateViewList()!![0].setText("")
            smartbarView?.getCandidateViewList()!![1].setText(composingText + "test")
            smartbarView?.getCandidateViewList()!![2].setText("")
        }
    }

    fun onFinishInputView() {

    }

    private fun updateSmartbarUI() {
    }

    fun updateActiveContainerVisibility() {
        if (smartbarView == null) {
            return;
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {

    }

    override fun onApplyThemeAttributes() {
    }

    /**
     * The handler is bound to the main looper, so posted runnables such as the flip loop and the
     * delayed selection updates run on the UI thread. It is created during construction from the
     * keyboard's context.
     */
    val handler: MyHandler = MyHandler(fontsProKeyboard.context, Looper.getMainLooper())

    //通过自定义handler来防止内存泄漏，
    class MyHandler(c: Context, l: Looper) : Handler(l) {
        var contextRef: WeakReference<Context>? = WeakReference(c)

        override fun handleMessage(msg: Message) {
        }
    }

    /**
     * Each pair links a font to its button, in display order. initLinearLayout clears and refills
     * the list, selectFont scans it, and the same list object is handed to TabViewPagerAdapter.
     */
    val fontButtons: ArrayList<Pair<Font, Button>> = ArrayList()

    @SuppressLint("ClickableViewAccessibility")
    fun initLinearLayout() {
        // clear container
        mFontsLayout?.removeAllViews()
        // initLinearLayout can run again when the guide-view broadcast arrives, so clearing the
        // views and the cache prevents duplicate buttons.
        fontButtons.clear()

        // This order sets the left-to-right order of the buttons.
        val fonts = FontsApp.instance.fontService.fontOrder
        // reset history fonts
        FontService.initHistoryList()

        fonts.forEach { font ->
            // font button
            val fontButton = Button(FontsApp.instance)
            fontButton.isAllCaps = false
            // The night flag chooses the night or the day background drawable.
            fontButton.background = if (prefs.internal.themeCurrentIsNight) ContextCompat.getDrawable(fontsProKeyboard, R.drawable.fonts_smart_night_button_bg) else ContextCompat.getDrawable(fontsProKeyboard, R.drawable.fonts_smart_button_bg)
            // The two-argument Resources.getColorStateList and Context.getColor exist only from
            // API 23. If tinting throws, a plain background color replaces the drawable and the
            // stack trace is printed.
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    fontButton.backgroundTintList = if (FontService.prefs.internal.themeCurrentIsNight) FontsApp.instance.resources.getColorStateList(R.color.bkg_font_night_button, smartbarView?.getContext()?.theme) else FontsApp.instance.resources.getColorStateList(R.color.bkg_font_button, smartbarView?.getContext()?.theme)
                } catch (e: Exception) {
                    if (!prefs.internal.themeCurrentIsNight) {
                        fontButton.setBackgroundColor(FontsApp.instance.getColor(R.color.bkg_font_button))
                    } else {
                        fontButton.setBackgroundColor(FontsApp.instance.getColor(R.color.bkg_font_night_button))
                    }
                    e.printStackTrace()
                }
            } else {
                // Below API 23 a solid color from ContextCompat replaces the drawable set just
                // above, so no tinted drawable is used there.
                if (!prefs.internal.themeCurrentIsNight) {
                    fontButton.setBackgroundColor(ContextCompat.getColor(fontsProKeyboard, R.color.bkg_font_button))
                } else {
                    fontButton.setBackgroundColor(ContextCompat.getColor(fontsProKeyboard, R.color.bkg_font_night_button))
                }
            }
            if (!prefs.internal.themeCurrentIsNight) {
                fontButton.setTextColor(ContextCompat.getColorStateList(fontsProKeyboard, R.color.text_font_button))
            } else {
                fontButton.setTextColor(ContextCompat.getColorStateList(fontsProKeyboard, R.color.text_font_night_button))
            }

            // set button's padding
            val paddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, FontsApp.instance.resources.displayMetrics).toInt()
            val paddingRight = paddingLeft
            val paddingTop = 0
            // Only the bottom padding depends on the font. Example: 8dp at density 2.0 gives 16px,
            // and an extraPaddingDownFactor of 0.5 gives a bottom padding of 8px after truncation
            // to Int.
            val paddingBottom = (paddingLeft * font.extraPaddingDownFactor).toInt()
            fontButton.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

            // set button's layout params
            val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            // The fixed dimen height replaces MATCH_PARENT. The margins below are raw pixels, not
            // dp.
            layoutParams.height = FontsApp.instance.resources.getDimension(R.dimen.dp_27).toInt()
            layoutParams.leftMargin = 10
            layoutParams.rightMargin = 10
            layoutParams.topMargin = 5

            fontButton.layoutParams = layoutParams

            // font button's text size
            fontButton.textSize = (16 * font.sizeFactorButton).toFloat()
            // font button's text content
            fontButton.text = font.name

            // add click listener
            fontButton.setOnClickListener { v ->
                v.isSelected = true
                // A tap scrolls smoothly, unlike the initial selection, and then updates the lock
                // overlay for the tapped font.
                selectFont(font, true)
                hasShowLock(font)
            }

            // cache buttons
            fontButtons.add(Pair(font, fontButton))

            // append to linear layout
            mFontsLayout?.addView(fontButton)
        }

        // reset to the Normal font, then select the initial font
        FontService.setContext(FontsApp.instance)
        // Normal is stored first as a fallback. If getInitialFont returns null, selectFont
        // deselects every button, leaves Normal as the current font and still sends the change
        // broadcast.
        FontService.setCurrentFont(Normal())
        selectFont(FontService.getInitialFont(), false)

        // This runs after the buttons exist, because the pager adapter built here receives
        // fontButtons.
        registerEventListener()

        // This starts the repeating flip animation; only onDestroy cancels it.
        settingAnimator()
    }

    private fun settingAnimator() {
        // The second image is hidden so the first flip starts from the first image.
        smartbarView?.getMSecondImage()?.setVisibility(View.GONE)
        task()
    }

    private fun applyRotation(start: Float, end: Float) {
        // Both pivots come from the first image, even when the second one is animated; without an
        // image they are 0. Example: a 120x60 image pivots at (60, 30).
        val centerX = smartbarView?.getMFirstImage()?.let { it.getWidth() / 2.0f } ?: 0f
        val centerY = smartbarView?.getMFirstImage()?.let { it.getHeight() / 2.0f } ?: 0f
        val rotation: Animation = Flip3dAnimation(start, end, centerX, centerY)
        // The rotation lasts 500ms and fillAfter keeps its final rotated state. DisplayNextView
        // receives isFirstImage before the runnable toggles it.
        rotation.setDuration(500)
        rotation.fillAfter = true
        rotation.interpolator = AccelerateInterpolator()
        rotation.setAnimationListener(DisplayNextView(isFirstImage, smartbarView?.getMFirstImage(), smartbarView?.getMSecondImage()))
        if (isFirstImage) {
            smartbarView?.getMFirstImage()?.startAnimation(rotation)
        } else {

            smartbarView?.getMSecondImage()?.startAnimation(rotation)
        }
    }


    /**
     * Each run rotates 0 to 90 degrees or 0 to -90 degrees depending on the flag, flips the flag,
     * and schedules itself again. The result is a loop that fires about once a second until its
     * callbacks are removed.
     */
    private val post: Runnable = Runnable {
        if (isFirstImage) {
            applyRotation(0f, 90f)
            isFirstImage = !isFirstImage
        } else {
            applyRotation(0f, -90f)
            isFirstImage = !isFirstImage
        }
        task()
    }

    /**
     * Removing the runnable before posting it keeps at most one copy queued, so repeated calls do
     * not speed up the loop.
     */
    fun task() {
        handler.removeCallbacks(post)
        handler.postDelayed(post, 1000)
    }


    /**
     * When this is true, the first image is the one rotated next; the post runnable flips it after
     * each rotation.
     */
    private var isFirstImage = true
    private fun registerEventListener() {
        initViewPager()
        smartbarView?.getMBtMore()?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The more button switches the keyboard to the cool-font input view.
                fontsProKeyboard.setActiveInput(R.id.cool_font_input)
            }
        })

        smartbarView?.getMBtShare()?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The share button logs an analytics event and then opens the settings screen.
                val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(FontsApp.instance)
                firebaseAnalytics.logEvent("setting_button", null)
                fontsProKeyboard.launchSettings()
            }
        })
    }

    /**
     * Every cached button is visited. The button whose font equals the argument is selected and
     * brought into view; all others are deselected. A null font deselects every button.
     */
    private fun selectFont(font: Font?, smooth: Boolean) {
        for (pair in fontButtons) {
            val (key, value) = pair
            if (key == font) {
                value.isSelected = true


                // autoscroll to left side
                if (mHFontsView!!.scrollX > value.left) {
                    val mScroll = value.left - 90
                    if (smooth) {
                        mHFontsView?.smoothScrollTo(mScroll, 0)
                    } else {
                        mHFontsView?.scrollTo(mScroll, 0)
                    }
                    continue
                }

                // autoscroll to right side
                if (mHFontsView!!.scrollX + mHFontsView!!.width < value.right) {
                    val mScroll = value.right - mHFontsView!!.width + 120
                    if (smooth) {
                        mHFontsView?.smoothScrollTo(mScroll, 0)
                    } else {
                        mHFontsView?.scrollTo(mScroll, 0)
                    }
                }
            } else {
                value.isSelected = false
            }
        }

        // A null font leaves the current font unchanged, but the change broadcast is sent either
        // way.
        font?.let { FontService.setCurrentFont(it) }
        val intent = Intent(TextInputManager.ACTION_CHANGE_FONT)
        LocalBroadcastManager.getInstance(FontsApp.instance.applicationContext).sendBroadcast(intent)
    }

    private fun themeCurrentIsModified(theme: Theme) {
        // The tab strip takes the solid color of the theme's keyboard background.
        mAveragePagerTabStrip?.setBackgroundColor(theme.getAttr(Theme.Attr.KEYBOARD_BACKGROUND).toSolidColor().color)
        tabViewPagerAdapter?.themeCurrentIsModified(theme)
    }

    /**
     * The receiver is created only once and reused; it listens for the three local actions handled
     * in onReceive.
     */
    fun registerFontModeReceiver() {
        if (updateFontModeBroadcastReceiver == null) {
            updateFontModeBroadcastReceiver = UpdateFontModeBroadcastReceiver()
        }
        val local = LocalBroadcastManager.getInstance(FontsApp.instance)
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_database_datachange")
        intentFilter.addAction("action_show_guideview")
        intentFilter.addAction("action_theme_current_is_modified")
        local.registerReceiver(updateFontModeBroadcastReceiver!!, intentFilter)
    }

    /**
     * The reference is set to null only after a successful unregister, so a later register builds
     * a new receiver. If unregister fails, the exception is printed and the old reference is kept.
     */
    fun unRegisterFontModeReceiver() {
        if (updateFontModeBroadcastReceiver != null) {
            try {
                val local = LocalBroadcastManager.getInstance(FontsApp.instance)
                local.unregisterReceiver(updateFontModeBroadcastReceiver!!)
                updateFontModeBroadcastReceiver = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private var shortAnimationDuration: Long = 0


    private var mFontsLayout: LinearLayout? = null
    private var mViewPager: ViewPager2? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAveragePagerTabStrip: PagerSlidingTabStrip? = null
    /**
     * These are the two tab labels passed to TabViewPagerAdapter.
     */
    private val listDataFragment = mutableListOf("FONTS", "HISTORY")
    var tabViewPagerAdapter: TabViewPagerAdapter? = null
        private set
    /**
     * This is lateinit, so onFontsClick, getPositionAndOffset and scrollToPosition throw
     * UninitializedPropertyAccessException until it is assigned.
     */
    lateinit var mSmartbarListAdapter: SmartbarListAdapter

    private var ITEM_SPANCOUNT_3 = 3
    private val ITEM_SPANCOUNT_1 = 1

    private fun initViewPager() {
        // With a limit of 1, the page next to the visible one stays built.
        mViewPager?.setOffscreenPageLimit(1)
        tabViewPagerAdapter = TabViewPagerAdapter(listDataFragment, smartbarView, smartbarView?.getMClMore(), this, mHFontsView, fontButtons)
        mViewPager?.setAdapter(tabViewPagerAdapter)
        mViewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

            }
        })
    }

    /**
     * Items are matched to the clicked font by name through TextUtils.equals. The matching row is
     * scrolled to at once, and 200ms later its button is selected while every other row's button
     * is deselected. The delay gives the RecyclerView time to lay out rows before
     * getViewByPosition looks them up. FontService is updated right away, before those delayed
     * changes run.
     */
    override fun onFontsClick(type: Int, fontData: Font?) {
        mSmartbarListAdapter.notifyDataSetChanged()
        val linearLayoutManager = mSmartbarListAdapter.getRecyclerView().getLayoutManager() as LinearLayoutManager
        for (i in 0 until mSmartbarListAdapter.getItemCount()) {
            handler.postDelayed({
                FLog.d(TAG + " getViewByPosition::" + TextUtils.equals(fontData?.name, mSmartbarListAdapter.getItem(i).name) + "   :: " + mSmartbarListAdapter.getViewByPosition(i, R.id.item_font_button) + "  " + linearLayoutManager.findViewByPosition(i)?.isSelected() + "   :: " + mSmartbarListAdapter.getRecyclerView().getChildAt(i))
            }, 300)
            if (TextUtils.equals(fontData?.name, mSmartbarListAdapter.getItem(i).name)) {
                FLog.d(TAG + " getChildAt::" + i)
                mSmartbarListAdapter.getRecyclerView().scrollToPosition(i)
                handler.postDelayed({
                    val view: View? = mSmartbarListAdapter.getViewByPosition(i, R.id.item_font_button)
                    if (view != null) {
                        view.isSelected = true
                    }
                }, 200)
            } else {
                handler.postDelayed({
                    val view: View? = mSmartbarListAdapter.getViewByPosition(i, R.id.item_font_button)
                    view?.isSelected = false
                    linearLayoutManager.findViewByPosition(i)?.isSelected = false
                }, 200)
            }
        }
        FontService.setCurrentFont(fontData)
    }

    private var lastPosition = 0
    private var lastOffset = 0

    /**
     * 记录RecyclerView当前位置
     */
    fun getPositionAndOffset() {
        // Child 0 is the first attached view. Its left edge and adapter position are stored for
        // scrollToPosition. With no children, the previous values are kept.
        val layoutManager: LinearLayoutManager = mSmartbarListAdapter.getRecyclerView().getLayoutManager() as LinearLayoutManager
        //获取可视的第一个view
        val topView: View? = layoutManager.getChildAt(0)
        if (topView != null) {
            lastOffset = topView.getLeft()
            // 得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView)
        }
    }

    /**
     * 让RecyclerView滚动到指定位置
     */
    private fun scrollToPosition() {
        // Both saved values start at 0, so a restore before any save scrolls to position 0 with no
        // offset.
        if (mSmartbarListAdapter.getRecyclerView().getLayoutManager() != null && lastPosition >= 0) {
            val layoutManager: LinearLayoutManager = mSmartbarListAdapter.getRecyclerView().getLayoutManager() as LinearLayoutManager
            //将RecyclerView定位到指定位置、偏移一定距离
            layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset)
        }
    }

    private val TAG: String = "javaClass"

    /**
     * The lock overlay is shown first, then hidden again if a true boolean is stored under the
     * font's name. Nothing happens when the keyboard has no lock manager.
     */
    fun hasShowLock(item: Font) {
        val lockKeyboardManager: LockKeyboardManager? = fontsProKeyboard?.getLockKeyboardManager()
        if (lockKeyboardManager != null) {
            if (lockKeyboardManager?.textInputLock != null) {
                lockKeyboardManager?.textInputLock?.setVisibility(View.VISIBLE)
            }
            val isLocked: Boolean = SharedPreferencesUtils.getBoolean(FontsApp.instance, item?.name, false)
            if (isLocked) {
                if (lockKeyboardManager?.textInputLock != null) {
                    lockKeyboardManager?.textInputLock?.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * The tabs are recolored first. The stored mode then picks the smartbar background: 1 uses the
     * DIY color, 2 the DIY resource, and any other value, including the default 0, the normal
     * keyboard color.
     */
    override fun onThemeUpdated(theme: Theme) {
        themeCurrentIsModified(theme)
        when (AppPreferences.getInt(FontsApp.instance, "action_keyboard_theme_is_defaults_or_adddiy", 0)) {
            1 -> smartbarView?.setBackgroundColor(prefs.theme.keyboardDiyBgColor)
            2 -> smartbarView?.setBackgroundResource(prefs.theme.keyboardDiyBgResource)
            else -> smartbarView?.setBackgroundColor(prefs.theme.keyboardBgColor)
        }
        smartbarView?.invalidate()

    }
    companion object {
        private var instance: SmartbarManager? = null
        /**
         * Synchronization makes concurrent first calls create only one instance. After onDestroy
         * clears it, the next call creates a fresh manager.
         */
        @Synchronized
        fun getInstance(): SmartbarManager {
            if (instance == null) {
                instance = SmartbarManager()
            }
            return instance!!
        }
    }

    /**
     * In Kotlin, property initializers and init blocks run in declaration order. Because this
     * block comes last, the handler and the lists already exist when listener callbacks can start
     * to arrive.
     */
    init {
        fontsProKeyboard.addEventListener(this)

        themeManager.registerOnThemeUpdatedListener(this)
    }
}
