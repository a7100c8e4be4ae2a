/*
 * Shows a set of tabs, each holding a three-column grid of fonts. Position 1 lists the font
 * history from FontService and every other position lists the full font list. Each bind builds a
 * fresh FontAdapter and wires its clicks. A tapped font with a name is selected, announced to the
 * app through a local broadcast and logged to analytics. The adapter remembers the last created
 * holder of each kind so themeCurrentIsModified can recolor both grids. shortAnimationDuration
 * should be set before taps, because it starts at 0.
 */
package com.brasator.fontspro.ime.text.smartbar.adpter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.brasator.fontspro.R
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.base.Font
import com.brasator.fontspro.ime.core.FontService
import com.brasator.fontspro.ime.core.PrefHelper
import com.brasator.fontspro.ime.core.TextInputManager
import com.brasator.fontspro.ime.text.smartbar.SmartbarView
import com.brasator.fontspro.ime.text.smartbar.bean.FontData
import com.brasator.fontspro.ime.theme.Theme

class TabViewPagerAdapter(
    private val channelList: List<String>,
    internal val smartbarView: SmartbarView?,
    private val mClMore: View?, private val mCardItemClickListener: FontAdapter.OnCardItemClickListener<Font>,
    internal val mHFontsView: HorizontalScrollView?, internal val fontButtons: ArrayList<Pair<Font, Button>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Length in milliseconds of the alpha animation on mClMore when a font is tapped; while it
     * stays 0 the fade finishes at once.
     */
    internal var shortAnimationDuration: Long = 0
    /**
     * Cleared and refilled with a single title entry on every bind, so it holds that one entry
     * whichever tab was bound last.
     */
    val list by lazy { mutableListOf<FontData>() }
    private val prefs: PrefHelper = PrefHelper.getDefaultInstance(FontsApp.instance)
    private val ITEM_TYPE_MATERIAL = 1
    private val ITEM_TYPE_FONT = 0
    private val ITEM_SPANCOUNT_3 = 3
    private val ITEM_SPANCOUNT_1 = 1
    /**
     * Overwritten each time a holder of this kind is created, so it points at the newest one;
     * themeCurrentIsModified reads it.
     */
    private var tabViewHolder: TabViewHolder? = null
    private var tabHistoryViewHolder: TabHistoryViewHolder? = null


    fun getTabViewHolder(): TabViewHolder? {
        return tabViewHolder
    }

    fun setTabViewHolder(tabViewHolder: TabViewHolder?) {
        this.tabViewHolder = tabViewHolder
    }

    fun getTabHistoryViewHolder(): TabHistoryViewHolder? {
        return tabHistoryViewHolder
    }

    fun setTabHistoryViewHolder(tabHistoryViewHolder: TabHistoryViewHolder?) {
        this.tabHistoryViewHolder = tabHistoryViewHolder
    }

    /**
     * Both holder kinds inflate the same layout; they differ only in which font list
     * onBindViewHolder gives them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_FONT -> TabViewHolder(view(parent, R.layout.adapter_fonts_more)).apply {
                tabViewHolder = this
            }

            ITEM_TYPE_MATERIAL -> TabHistoryViewHolder(
                view(
                    parent, R.layout.adapter_fonts_more
                )
            ).apply {
                tabHistoryViewHolder = this
            }

            else -> TabViewHolder(view(parent, R.layout.adapter_fonts_more)).apply {
                tabViewHolder = this
            }
        }
    }

    private fun view(parent: ViewGroup, @NonNull layout: Int): View {
        return LayoutInflater.from(FontsApp.instance).inflate(layout, parent, false)
    }

    override fun getItemCount(): Int {
        return channelList.size
    }

    /**
     * Nothing from the previous bind is reused: each call replaces the grid's adapter and layout
     * manager with new ones.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TabViewHolder -> {
                initRecyclerView(mClMore, holder.moreList, FontService.getFontList())
            }

            is TabHistoryViewHolder -> {
                initRecyclerView(mClMore, holder.moreHistoryList, FontService.getFontHistoryList())
            }


        }
    }

    /**
     * Gives the grid a new FontAdapter over fontList and a three-column GridLayoutManager whose
     * span lookup depends on each item's type, then routes font button taps to selection.
     */
    private fun initRecyclerView(
        mClMore: View?, mMoreList: RecyclerView,
        fontList: List<FontData>?
    ) {
        // The field keeps only the manager from the latest bind; the span lookup below refers to
        // it.
        gridLayoutManager = GridLayoutManager(mMoreList.context, ITEM_SPANCOUNT_3)
        val fontData = FontData(FontAdapter.ITEM_TITLE)
        fontData.fontName = FontsApp.instance.resources.getString(R.string.app_fonts_title)
        list.clear()
        list.add(0, fontData)
        val mFontAdapter = FontAdapter(fontList, mCardItemClickListener)
        mMoreList.adapter = mFontAdapter
        mMoreList.layoutManager = gridLayoutManager
        mMoreList.setHasFixedSize(true)
        // With 3 spans, a font item takes 1 span, so three fonts share a row, while a title takes
        // all 3 and sits alone.
        gridLayoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = mFontAdapter.getItemViewType(position)
                // Items of type 2 take a single column, all others span the full row
                return when (type) {
                    FontAdapter.ITEM_FONTS -> ITEM_SPANCOUNT_1
                    FontAdapter.ITEM_TITLE -> ITEM_SPANCOUNT_3
                    else -> ITEM_SPANCOUNT_3
                }
            }
        }

        mFontAdapter.setOnItemChildClickListener { _, view, position ->
            val data = mFontAdapter.getItem(position)!!
            when (view.id) {
                R.id.font_button -> {
                    // Fades the panel to alpha 0 and sets it to GONE when the animation ends.
                    mClMore?.animate()?.alpha(0f)
                        ?.setDuration(shortAnimationDuration)
                        ?.setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                mClMore?.visibility = View.GONE
                            }
                        })
                    smartbarView?.apply {
                        getMBtBack()?.visibility = View.GONE
                        mClMore?.visibility = View.VISIBLE
                        getMBtShare()?.visibility = View.VISIBLE
                    }
                    val font = data.font
                    // Selection, the broadcast and logging happen only for a font whose name is
                    // not empty. mHFontsView must not be null here, or `!!` throws.
                    if (font != null && !TextUtils.isEmpty(font.name)) {
                        mFontAdapter.selectFont(
                            data.font,
                            mHFontsView!!,
                            view,
                            fontButtons, true
                        )
                        // Uses an in-process broadcast, so only receivers registered with
                        // LocalBroadcastManager in this app hear of the font change.
                        LocalBroadcastManager.getInstance(FontsApp.instance.applicationContext)
                            .sendBroadcast(Intent(TextInputManager.ACTION_CHANGE_FONT))
                        // The event is named after the font itself, so each font is counted under
                        // its own event.
                        FirebaseAnalytics.getInstance(FontsApp.instance)
                            .logEvent(font.name!!, null)
                    }
                }
            }
        }
    }

    /**
     * For example, with three channels, positions 0, 1 and 2 get the font, history and font types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ITEM_TYPE_FONT
            1 -> ITEM_TYPE_MATERIAL
            else -> ITEM_TYPE_FONT
        }
    }

    inner class TabHistoryViewHolder(itemView0: View) :
        RecyclerView.ViewHolder(itemView0) {
        /**
         * Looked up once, when the holder is built.
         */
        val moreHistoryList: RecyclerView = itemView0.findViewById(R.id.rv_more_list)
    }


    class TabViewHolder(private val itemView0: View) : RecyclerView.ViewHolder(
        itemView0
    ) {
        /**
         * Calls findViewById again on each read.
         */
        val moreList: RecyclerView
            get() = itemView0.findViewById(R.id.rv_more_list)

        val clLayout: ConstraintLayout
            get() = itemView0.findViewById(R.id.cl_layout)
    }


    /**
     * Paints both remembered grids with the keyboard background color and passes the theme on to
     * their adapters. A holder that has not been created yet is skipped. The cast needs the grid
     * to have been bound with a FontAdapter first.
     */
    fun themeCurrentIsModified(theme: Theme) {
            tabViewHolder?.apply {
                moreList?.apply {
                    setBackgroundColor(
                        theme.getAttr(Theme.Attr.KEYBOARD_BACKGROUND).toSolidColor().color
                    )
                    (adapter as FontAdapter).themeCurrentIsModified(theme)
                }
            }
            tabHistoryViewHolder?.apply {
                moreHistoryList?.apply {
                    setBackgroundColor(
                        theme.getAttr(Theme.Attr.KEYBOARD_BACKGROUND).toSolidColor().color
                    )
                    (adapter as FontAdapter).themeCurrentIsModified(theme)
                }
            }

    }
}
