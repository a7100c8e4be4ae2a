/*
 * Guides the user to enable this keyboard and pick it as the default input method. Every window
 * focus change re-reads the IME state, updates the buttons and checkmark, and forwards to the
 * input keyboard screen once this keyboard is the default. Enabling opens the system input
 * settings and watches Settings.Secure; a change while the keyboard is enabled posts a
 * return-to-app message to backTaskHandler, and an unregister message follows 45 s later. onStart
 * cancels both messages and stops watching. The back key sends the task to the background and
 * clears FontsApp.isFirstRun, so the next LauncherActivity start routes immediately.
 */
package com.brasator.fontspro.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.brasator.fontspro.BR
import com.brasator.fontspro.R
import com.brasator.fontspro.app.AppPreferences
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.base.DataBindingConfig
import com.brasator.fontspro.ui.main.MainActivityViewModel
import com.brasator.fontspro.utils.FLog
import com.brasator.fontspro.utils.JumpUtils
import com.brasator.fontspro.utils.SetupSupportUtils

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

@AndroidEntryPoint
open class MainActivity : Hilt_MainActivity() {

    /**
     * Milliseconds of background time, compared in onStart against the moment the back key sent
     * the task away.
     */
    private val REFRESH_TIME = 6000

    /**
     * Zero until the back key is pressed; onKeyDown sets it.
     */
    private var lasterLoadTime: Long = 0

    private val secureSettingsChanged: SecureSettingsObserver
    private var handler: Handler? = null

    /**
     * Active only between enableKeyboard and the next onStart or scheduled unregister. It reacts
     * to any secure-setting change, not only IME ones.
     */
    class SecureSettingsObserver : ContentObserver {
        private val mainActivity:MainActivity
        /**
         * A null handler means onChange is called directly on a binder thread rather than posted
         * to a looper.
         */
        constructor(mainActivity: MainActivity, handler: Handler?) : super(handler){
            this.mainActivity = mainActivity
        }

        override fun deliverSelfNotifications(): Boolean {
            return false
        }

        /**
         * Removing before sending collapses a burst of settings writes into one message, delivered
         * 50 ms after the last change. Changes made while the keyboard is still disabled are
         * ignored.
         */
        override fun onChange(selfChange: Boolean) {
            if (mainActivity.isKeyboardEnabled(mainActivity.applicationContext)) {
                mainActivity.backTaskHandler.removeMessages(KEY_MESSAGE_RETURN_TO_APP)
                mainActivity.backTaskHandler.sendMessageDelayed(
                    mainActivity.backTaskHandler.obtainMessage(
                        KEY_MESSAGE_RETURN_TO_APP
                    ), 50)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdLoader()
    }

    /**
     * Counts each creation, then asks the app-level open-ad manager to show an ad if one is
     * available. With no manager, nothing is shown.
     */
    private fun initAdLoader() {
        val appOpenManager = FontsApp.appOpenManager
        numActivityRestarted++
        if (canShowAppOpenAd() && appOpenManager != null) {
            appOpenManager.showAdIfAvailable()
        }
    }


    private var numActivityRestarted = 0

    private fun canShowAppOpenAd() : Boolean {
        return (numActivityRestarted % 1) == 0
    }

    private var isAdShown = false
    private var isAdDismissed = false
    private var isResourceLoadComplete = false

    /**
     * Returning to the activity, for example from system settings, cancels a pending return-to-app
     * message and stops watching settings, which also drops the scheduled unregister message.
     */
    override fun onStart() {
        super.onStart()
        backTaskHandler.removeMessages(KEY_MESSAGE_RETURN_TO_APP)
        unregisterSettingsObserverNow()
        if (lasterLoadTime != 0L && System.currentTimeMillis() - lasterLoadTime > REFRESH_TIME) {
            val isFirstRun = FontsApp.isFirstRun
        }
    }

    /**
     * Runs on every focus gain and loss, so returning from the system IME settings or the picker
     * re-reads the keyboard state.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        FLog.d("onWindowFocusChanged isThisKeyboardEnabled " + SetupSupportUtils.isThisKeyboardEnabled(this))
        FLog.d("onWindowFocusChanged isThisKeyboardSetAsDefaultIME " + SetupSupportUtils.isThisKeyboardSetAsDefaultIME(this))
        setupButtons()
    }

    /**
     * Recomputes everything from the current IME state on each call. When the keyboard is enabled,
     * change is enabled, enable is disabled and the checkmark is visible; when it is not, all
     * three reverse. Analytics properties and events are sent on every call.
     */
    fun setupButtons() {

        val app = FontsApp.instance
        val firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        firebaseAnalytics.setUserProperty("kb_set_as_default", SetupSupportUtils.isThisKeyboardSetAsDefaultIME(app).toString())
        FirebaseAnalytics.getInstance(app).setUserProperty("kb_enabled", SetupSupportUtils.isThisKeyboardEnabled(app).toString())
        val changeButton = findViewById<View>(R.id.change_button)
        changeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@MainActivity.changeKeyboard()
            }
        })
        changeButton.isEnabled = SetupSupportUtils.isThisKeyboardEnabled(app)
        val enableButton = findViewById<View>(R.id.enable_button)
        enableButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@MainActivity.enableKeyboard()
            }
        })
        enableButton.isEnabled = !SetupSupportUtils.isThisKeyboardEnabled(app)
        if (enableButton.isEnabled) {
            findViewById<View>(R.id.checkmark).visibility = View.INVISIBLE
        } else {
            findViewById<View>(R.id.checkmark).visibility = View.VISIBLE
        }
        if (SetupSupportUtils.isThisKeyboardEnabled(app)) {
            FirebaseAnalytics.getInstance(app)
                .logEvent("kb_enabled", null)
        }
        FLog.d("setupButtons isThisKeyboardSetAsDefaultIME " + SetupSupportUtils.isThisKeyboardSetAsDefaultIME(app))
        // Once this keyboard is the default input method, the setup screen forwards to the input
        // keyboard screen on every focus change.
        if (SetupSupportUtils.isThisKeyboardSetAsDefaultIME(app)) {
            FirebaseAnalytics.getInstance(app).logEvent("kb_set_as_default", null)
            JumpUtils.jumpToInputKeyboard(this)
        }
    }

    fun unregisterSettingsObserverNow() {
        backTaskHandler.removeMessages(KEY_MESSAGE_UNREGISTER_LISTENER)
        contentResolver.unregisterContentObserver(secureSettingsChanged)
    }

    /**
     * Any choice made in the picker is seen on the next focus change through setupButtons.
     */
    fun changeKeyboard() {
        val inputMethodService = getSystemService(INPUT_METHOD_SERVICE)
        if (inputMethodService == null) {
            FLog.d("changeKeyboard isThisKeyboardSetAsDefaultIME " + SetupSupportUtils.isThisKeyboardSetAsDefaultIME(FontsApp.instance))
        }
        (inputMethodService as InputMethodManager).showInputMethodPicker()
    }

    fun enableKeyboard() {
        // Passing true watches Settings.Secure and its descendants, so enabling the keyboard is
        // noticed while the user is in system settings. The unregister message is rescheduled for
        // 45 s (45000 ms) later, replacing any earlier one.
        contentResolver.registerContentObserver(
            Settings.Secure.CONTENT_URI,
            true,
            secureSettingsChanged
        )
        backTaskHandler.removeMessages(KEY_MESSAGE_UNREGISTER_LISTENER)
        backTaskHandler.sendMessageDelayed(
            backTaskHandler.obtainMessage(KEY_MESSAGE_UNREGISTER_LISTENER),
            TimeUnit.SECONDS.toMillis(45)
        )
        // NEW_TASK puts settings in its own task, and NO_HISTORY keeps it off the back stack once
        // the user leaves it. If no activity handles the action, the error is logged and nothing
        // opens.
        val startInputSettings = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
        startInputSettings.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startInputSettings.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startInputSettings.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        try {
            startActivity(startInputSettings)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            FLog.e("" + e)
        }
    }

    fun isKeyboardEnabled(context: Context): Boolean {
        return SetupSupportUtils.isThisKeyboardEnabled(context)
    }

    /**
     * Message what codes sent to backTaskHandler. Each remove-and-send pair uses the same code, so
     * the two codes must stay distinct.
     */
    companion object {
        const val KEY_MESSAGE_RETURN_TO_APP = 446
        const val KEY_MESSAGE_UNREGISTER_LISTENER = 447
    }

    /**
     * Built in onViewCreated. CLEAR_TOP removes activities above an existing MainActivity, and
     * NEW_TASK allows the intent to be started outside an activity context.
     */
    var reLaunchTaskIntent: Intent? = null

    init {
        // Create this here, since we are passed as param and we want to keep a constant reference.
        secureSettingsChanged = SecureSettingsObserver(this, null)
        handler = Handler()
    }

    /**
     * After 5000 ms, marks loading done and proceeds unless isAdShown is true while isAdDismissed
     * is still false.
     */
    private fun loadResources() {

        handler?.postDelayed(object : Runnable {
            override fun run() {
                isResourceLoadComplete = true
                if (isAdShown) {
                    // 广告已显示，等待广告关闭后跳转
                    if (isAdDismissed) {
                        proceedToInputKeyboard()
                    }
                } else {
                    // 广告还没有显示，资源加载完成后跳转
                    proceedToInputKeyboard()
                }
            }
        }, 5000) // 这是模拟的资源加载时间

    }

    override fun onViewCreated() {
        val appPreferences = AppPreferences(FontsApp.instance)

        reLaunchTaskIntent = Intent(FontsApp.instance, MainActivity::class.java)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

        reLaunchTaskIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Sent once per install, guarded by a stored preference flag.
        if (! appPreferences.hasSentDefaultIMEAnalytics) {
            // Keeps only letters and digits, then at most 35 characters; for example, "a.b/.C1"
            // becomes "abC1".
            val defaultIMEString = SetupSupportUtils.defaultIME(FontsApp.instance).filter(Char::isLetterOrDigit).take(35)
            FLog.d("Main", "set original_default_ime: $defaultIMEString")
            FirebaseAnalytics.getInstance(FontsApp.instance).setUserProperty("original_default_ime", defaultIMEString)
            appPreferences.hasSentDefaultIMEAnalytics = true
        }

    }


    /**
     * When this keyboard is not the default, nothing happens and the user stays on this screen.
     */
    private fun proceedToInputKeyboard() {
        // 本地逻辑：跳转到输入键盘界面
        if (SetupSupportUtils.isThisKeyboardSetAsDefaultIME(FontsApp.instance))
            JumpUtils.jumpToInputKeyboard(this)

    }

    /**
     * Drops pending runnables, including any loadResources timer, and nulls the handler so later
     * handler?. calls do nothing.
     */
    override fun onDestroy() {
        if (handler != null) {
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
        super.onDestroy()
    }

    override fun initViewModel() {
        mModel = getActivityScopeViewModel(MainActivityViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_main,BR.main_vm,mModel)
    }


    /**
     * Back does not finish the activity. It records the time for onStart, clears
     * FontsApp.isFirstRun so LauncherActivity routes at once on its next start, and moves the
     * whole task to the background; returning true consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FontsApp.isFirstRun = false
            lasterLoadTime = System.currentTimeMillis()
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initEventAndData() {

    }
}
