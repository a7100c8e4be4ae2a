/*
 * A singleton that builds and drives the cool-font panel inside the keyboard's input view. It
 * registers as a keyboard event listener when constructed. When the input view is registered, it
 * finds the panel's views and wires the two bottom buttons to send key events through the text
 * input manager's dispatcher. It also fills a ViewFlipper with one page per Tab. Selecting a tab
 * maps its position to a Tab and flips to that page through setActiveTab, and the history page is
 * refreshed on selection and in onShown. onDestroy cancels the coroutine scope and clears both the
 * instance and the shared tabLayout, so a later getInstance builds a fresh manager.
 */
package com.brasator.fontspro.ime.coolfonts

import android.annotation.SuppressLint
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import com.google.android.material.tabs.TabLayout
import com.brasator.fontspro.R
import com.brasator.fontspro.base.Font
import com.brasator.fontspro.ime.core.EditorInstance
import com.brasator.fontspro.ime.core.FontsProKeyboard
import com.brasator.fontspro.ime.core.InputKeyEvent
import com.brasator.fontspro.ime.core.InputView
import com.brasator.fontspro.ime.core.Subtype
import com.brasator.fontspro.ime.text.key.KeyData
import com.brasator.fontspro.ime.text.smartbar.adpter.FontAdapter

import java.util.EnumMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delegating CoroutineScope to MainScope means the launch in onRegisterInputView runs on the main
 * thread, and cancel() in onDestroy stops that job if it is still pending.
 */
class CoolFontManager private constructor() : CoroutineScope by MainScope(), FontsProKeyboard.EventListener ,
    FontAdapter.OnCardItemClickListener<Font> {

    private var coolFontKeyboardView: CoolFontKeyboardView? = null
    private var historyFontKeyboardView: HistoryFontKeyboardView? = null

    private val fontsProKeyboard = FontsProKeyboard.instance
    var coolFontViewGroup: LinearLayout? = null
    internal var coolFontViewFlipper: ViewFlipper? = null
    /**
     * Filled in onRegisterInputView and read by setActiveTab to find the flipper child that
     * belongs to a tab.
     */
    private val tabViews = EnumMap<Tab, LinearLayout>(Tab::class.java)
    private var activeTab: Tab? = null
    private var repeatedKeyPressHandler: Handler? = null

    init {
        // Registration happens once per instance, when getInstance constructs it, so the
        // overridden callbacks below start arriving from then on.
        fontsProKeyboard.addEventListener(this)
    }


    override fun onApplyThemeAttributes() {
        super.onApplyThemeAttributes()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onCreateInputView() {
        super.onCreateInputView()
        // Bound to the main looper of the keyboard's context and created only once the input view
        // is being created.
        repeatedKeyPressHandler = Handler(fontsProKeyboard.context.mainLooper)
    }

    override fun onDestroy() {
        // Clearing instance makes the next getInstance construct a new manager, which registers
        // itself with the keyboard again.
        cancel()
        instance = null
        tabLayout = null
    }

    override fun onFinishInputView(finishing: Boolean) {
        super.onFinishInputView(finishing)
    }

    override fun onPrimaryClipChanged() {
        super.onPrimaryClipChanged()
    }

    override fun onRegisterInputView(inputView: InputView) {
        launch {
            coolFontViewGroup = inputView.findViewById(R.id.cool_font_input)
            coolFontViewFlipper = inputView.findViewById(R.id.cool_font_input_view_flipper)

            // Both bottom buttons share onBottomButtonEvent, which picks the key from the view id.
            inputView.findViewById<Button>(R.id.cool_font_input_switch_to_text_input_button).setOnTouchListener { view: View, event: MotionEvent? ->
                onBottomButtonEvent(view, event)
            }
            inputView.findViewById<ImageButton>(R.id.media_input_backspace_button).setOnTouchListener { view: View, event: MotionEvent? ->
                onBottomButtonEvent(view, event)
            }
            tabLayout = inputView.findViewById(R.id.cool_font_input_tabs)

            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Positions map to Tab in declaration order: 0 is FONTS and 1 is HISTORY. Any
                    // other position is ignored.
                    when (tab?.position) {
                        0 -> setActiveTab(Tab.FONTS)
                        1 -> {
                            // History is refreshed each time its tab is selected, before it is
                            // shown, and when the panel is shown on it (onShown).
                            historyFontKeyboardView?.updateData()
                            setActiveTab(Tab.HISTORY)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })


            // Pages are added in Tab.entries order, FONTS then HISTORY, matching the positions
            // handled above. tabViews records each page so setActiveTab can look up its index.
            withContext(Dispatchers.Main) {
                for (tab: Tab in Tab.entries) {
                    val tabView: LinearLayout = createTabViewFor(tab)
                    tabViews[tab] = tabView
                    coolFontViewFlipper?.addView(tabView)
                }

                tabLayout?.selectTab(tabLayout?.getTabAt(0))

            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onBottomButtonEvent(v: View, event: MotionEvent?): Boolean {
        if (event == null) return false
        // Any view other than the two wired buttons returns false without sending a key.
        val key: KeyData = when (v.id) {
            R.id.cool_font_input_switch_to_text_input_button -> KeyData.SWITCH_TO_TEXT_CONTEXT
            R.id.media_input_backspace_button -> KeyData.DELETE
            else -> return false
        }
        // Down gives vibration and sound feedback and then sends a down event. Up and cancel each
        // send their matching event, so the dispatcher sees every press end either way. Other
        // actions, such as move, send nothing.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                fontsProKeyboard.keyPressVibrate()
                fontsProKeyboard.keyPressSound(key)
                fontsProKeyboard.textInputManager.inputEventDispatcher.send(InputKeyEvent.down(key))
            }

            MotionEvent.ACTION_UP -> {
                fontsProKeyboard.textInputManager.inputEventDispatcher.send(InputKeyEvent.up(key))
            }

            MotionEvent.ACTION_CANCEL -> {
                fontsProKeyboard.textInputManager.inputEventDispatcher.send(InputKeyEvent.cancel(key))
            }
        }
        // Returning false leaves the touch unconsumed, so the button's own touch handling still
        // runs.
        return false
    }

    /**
     * Each call builds a new page and stores the typed view in its field, so that field and the
     * tabViews entry refer to the same page.
     */
    private fun createTabViewFor(tab: Tab): LinearLayout {
        return when (tab) {
            Tab.FONTS -> {
                coolFontKeyboardView = CoolFontKeyboardView(fontsProKeyboard.context)
                coolFontKeyboardView ?: CoolFontKeyboardView(fontsProKeyboard.context)
            }

            Tab.HISTORY -> {
                historyFontKeyboardView = HistoryFontKeyboardView(fontsProKeyboard.context)
                historyFontKeyboardView ?: CoolFontKeyboardView(fontsProKeyboard.context)
            }

            else -> {
                LinearLayout(fontsProKeyboard.context).apply {
                    addView(TextView(context).apply {
                        text = "not yet implemented"
                    })
                }
            }
        }
    }



    /** Called when the panel is shown: history is refreshed if its tab is the active one. */
    fun onShown() {
        // activeTab stays null until setActiveTab runs, so before any tab is selected this does
        // nothing.
        if (activeTab == Tab.HISTORY) historyFontKeyboardView?.updateData()
    }

    fun setActiveTab(newActiveTab: Tab) {
        // If the flipper is null, the assignment is skipped. For example, the HISTORY page was
        // added second, so its index is 1 and displayedChild becomes 1.
        coolFontViewFlipper?.displayedChild = coolFontViewFlipper?.indexOfChild(tabViews[newActiveTab]) ?: 0
        // Updated after the flip, so onShown checks the tab now on screen.
        activeTab = newActiveTab
    }

    override fun onStartInputView(instance: EditorInstance, restarting: Boolean) {
        super.onStartInputView(instance, restarting)
    }

    override fun onSubtypeChanged(newSubtype: Subtype) {
        super.onSubtypeChanged(newSubtype)
    }

    override fun onUpdateSelection() {
        super.onUpdateSelection()
    }

    override fun onWindowHidden() {
        super.onWindowHidden()
    }

    override fun onWindowShown() {
        super.onWindowShown()
    }

    override fun onFontsClick(position: Int, fontData: Font?) {
    }

    /**
     * Declaration order fixes both the page order in the flipper and the tab positions handled in
     * onTabSelected.
     */
    enum class Tab {
        FONTS,
        HISTORY
    }

    companion object {
        private var instance: CoolFontManager? = null

        /**
         * Lives in the companion; onDestroy clears it with the instance.
         */
        var tabLayout: TabLayout? = null

        /**
         * Synchronized so concurrent first calls create only one manager.
         */
        @Synchronized
        fun getInstance(): CoolFontManager {
            if (instance == null) {
                instance = CoolFontManager()
            }
            // Not null here, because it was assigned above while holding the lock.
            return instance!!
        }
    }
}
