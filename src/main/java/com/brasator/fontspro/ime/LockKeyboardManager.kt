/*
 * Gates fonts behind a rewarded ad inside the keyboard's input view. One shared instance listens
 * to keyboard events. When the input view registers, it preloads an ad, wires the lock overlay,
 * marks three fonts as unlocked and hides the overlay for them. Tapping the overlay on a locked
 * font either opens the input keyboard screen or, if that screen is already in front, shows the ad
 * dialog. Afterwards the screen's edit field is refocused and the soft keyboard reopened. Destroy
 * cancels pending coroutines and clears the singleton.
 */
package com.brasator.fontspro.ime

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.brasator.fontspro.R
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.ime.core.FontService
import com.brasator.fontspro.ime.core.FontsProKeyboard
import com.brasator.fontspro.ime.core.InputView
import com.brasator.fontspro.ui.input.InputKeyboardActivity
import com.brasator.fontspro.utils.CommonUtils
import com.brasator.fontspro.utils.FontsActivityManager
import com.brasator.fontspro.utils.JumpUtils
import com.brasator.fontspro.utils.SharedPreferencesUtils
import com.brasator.fontspro.utils.adutils.AdEx
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Quản lý tính năng khoá bàn phím
 */
class LockKeyboardManager private constructor() : CoroutineScope by MainScope(), FontsProKeyboard.EventListener {
    val fontsProKeyboard: FontsProKeyboard = FontsProKeyboard.instance

    /**
     * Null until onRegisterInputView runs, and the click handler returns early while it is null.
     */
    var textInputLock: View? = null

    init {
        // Because registration happens in init, the first getInstance call is what subscribes the
        // manager to keyboard events.
        fontsProKeyboard.addEventListener(this)
    }

    override fun onDestroy() {
        cancel()
        // Clearing the reference makes the next getInstance build and register a fresh manager.
        instance = null
    }

    override fun onRegisterInputView(inputView: InputView) {
        launch(Dispatchers.Main) {
            AdEx.createRewardedAd(FontsProKeyboard.instance)
            textInputLock = inputView.findViewById<FrameLayout>(R.id.text_input_lock).apply {
                setOnClickListener { view -> onBottomButtonEvent(view) }
            }
            // onBottomButtonEvent reads these per-font-name flags, and true means unlocked, so
            // these three fonts never trigger the ad.
            SharedPreferencesUtils.setBoolean(FontsApp.instance, "Normal", true)
            SharedPreferencesUtils.setBoolean(FontsApp.instance, "𝑺𝒆𝒓𝒊𝒇", true)
            SharedPreferencesUtils.setBoolean(FontsApp.instance, "𝑆𝑒𝑟𝑖𝑓", true)
            if (TextUtils.equals(FontService.currentFont?.name, "Normal") || TextUtils.equals(FontService.currentFont?.name, "𝑺𝒆𝒓𝒊𝒇") || TextUtils.equals(FontService.currentFont?.name
                    ?: null, "𝑆𝑒𝑟𝑖𝑓")) {
                // Only the three free fonts hide the overlay here; for other fonts it keeps its
                // layout visibility.
                textInputLock?.visibility = View.GONE
            }
        }
    }

    internal fun onBottomButtonEvent(v: View) {
        when (v.id) {
            // The lookup uses the current font name with a default of false, so a font that has
            // never been rewarded counts as locked.
            R.id.text_input_lock -> if (!SharedPreferencesUtils.getBoolean(FontsApp.instance, FontService.currentFont?.name, false)) {
                // If the app is in the background or the input keyboard screen is not in front,
                // the user is sent to that screen instead of seeing the ad.
                if (CommonUtils.isBackground(fontsProKeyboard.context)) {
                    JumpUtils.jumpToInputKeyboard(fontsProKeyboard)
                } else {
                    if (!CommonUtils.isForeground(fontsProKeyboard,
                            InputKeyboardActivity::class.java.getName())) {
                        JumpUtils.jumpToInputKeyboard(fontsProKeyboard)
                    } else {
                        if (textInputLock == null) return

                        // Captured at tap time so both callbacks refocus that same activity.
                        val currentActivity = FontsActivityManager.getInstance().currentActivity
                        AdEx.loadingCoolFontsAlertDialog(FontsActivityManager.getInstance().currentActivity, textInputLock!!, FontService.currentFont!!, object : RewardedAdCallback() {
                            override fun onUserEarnedReward(rewardItem: RewardItem) {
                                showKeyboard(currentActivity)
                            }

                            // Closing the ad without a reward also reopens the keyboard.
                            override fun onRewardedAdClosed() {
                                showKeyboard(currentActivity)
                            }
                        })
                    }
                }
            }
        }
    }

    private fun showKeyboard(currentActivity: Activity) {
        if (currentActivity != null) {
            if (currentActivity is InputKeyboardActivity) {
                if (currentActivity.findViewById<EditText>(R.id.editText) != null) {
                    val mEditText = currentActivity.findViewById<EditText>(R.id.editText)
                    mEditText.requestFocus()
                    // The 500 ms delay gives the focus request time to settle before the soft
                    // input is forced open, and the timer cancels itself after its single run.
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            val inputMethodManager = currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED)
                            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                            timer.cancel()
                        }
                    }, 500)
                }
            }
        }
    }

    companion object {
        private var instance: LockKeyboardManager? = null

        /**
         * Synchronized so that concurrent first calls create only one instance and register only
         * one listener.
         */
        @Synchronized
        fun getInstance(): LockKeyboardManager {
            if (instance == null) {
                instance = LockKeyboardManager()
            }
            return instance!!
        }
    }
}
