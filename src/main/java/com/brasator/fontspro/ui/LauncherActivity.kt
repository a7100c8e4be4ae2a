/*
 * Runs the launch splash and decides where the user goes next. On the first start in the process
 * it shows an app-open ad and starts a 2-second timer. On later starts it routes at once through
 * jumpEvent, to the input keyboard screen when this keyboard is the default input method and to
 * the main screen otherwise. The ad callbacks and the timer share three flags, and whichever of
 * the timer or the ad's dismissal finishes last calls proceedToMain. Without a network the ad and
 * timer are skipped, and onDestroy releases the ad loader and clears pending handler work.
 */
package com.brasator.fontspro.ui

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.metrics.Trace
import com.brasator.fontspro.BR
import com.brasator.fontspro.R
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.base.DataBindingConfig
import com.brasator.fontspro.ui.launcher.LauncherActivityViewModel
import com.brasator.fontspro.utils.GoogleAnalyticsUtils
import com.brasator.fontspro.utils.JumpUtils
import com.brasator.fontspro.utils.PackageUtils
import com.brasator.fontspro.utils.SetupSupportUtils
import com.brasator.fontspro.utils.StatusBarUtil
import com.brasator.fontspro.utils.adutils.ad.LauncherAdLoader

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LauncherActivity: Hilt_LauncherActivity() {

    companion object {
        private val TAG = this::class.java.simpleName
        private const val STARTUP_TRACE_NAME = "startup_trace"
        /**
         * Length of the splash timer in milliseconds. The jump waits at least this long even when
         * no ad appears, and longer only while a shown ad stays open.
         */
        private const val OPEN_AD_DELAY_MILLIS = 2000L
        const val AD_WRAPPER = "ad_wrapper"
    }

    private var mAdLoader: LauncherAdLoader? = null
    private var mTrace: Trace? = null
    private var localBroadcastManager: LocalBroadcastManager? =
        null
    /**
     * Set only by the close-system-dialogs receiver. Once true, gotoMainRunnable does nothing, so
     * a splash the user has left does not route.
     */
    private var checkHomeKeyClicked = false
    private var loadingIV: ImageView? = null
    private var statusTV: TextView? = null
    private var loadingPB: ProgressBar? = null
    private var progressTV:TextView? = null
    private var lottieLogoAnimator: LottieAnimationView? = null


    /**
     * The ad callbacks set the first two flags and the loadResources timer sets the third. Each
     * side reads the other's flags, so the jump waits until both the timer and any shown ad are
     * done.
     */
    private var isAdShown = false
    private var isAdDismissed = false
    private var isResourceLoadComplete = false

    var progressx: Int = 0

    private var handler: Handler? = null

    private var valueAnimator: ValueAnimator? = null


    /**
     * Clears pending handler work before routing so the splash timer cannot also call
     * proceedToMain. onDestroy removes this runnable from backTaskHandler.
     */
    var gotoMainRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!checkHomeKeyClicked) {
                unregisterAllReceiver()
                this@LauncherActivity.jumpEvent()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
        initToolbar()
        // A later start has already routed away in initToolbar, so it asks for no ad and no timer.
        if (!isFinishing) initAdLoader()
        postTasks()

        initFontsIntentService()
    }

    override fun initViewModel() {
        mModel = getActivityScopeViewModel(LauncherActivityViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {

        return DataBindingConfig(R.layout.layout_launcher, BR.launcher_vm, mModel)
    }


    // 加入一个mNavigationKeyEventReceiver用于监听close_system_dialogs
    private var mNavigationKeyEventReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Flagging the home press stops gotoMainRunnable from routing, and finishing ends the
            // splash before the timer or the ad can jump.
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent.action) {
                checkHomeKeyClicked = true
                finish()
            }
        }
    }

    private fun initFontsIntentService() {
    }

    private fun initView() {
        loadingIV = findViewById(R.id.iv_loading)
        statusTV = findViewById(R.id.tv_status)
        loadingPB = findViewById(R.id.pb_loading)
        progressTV = findViewById(R.id.tv_progress)
        lottieLogoAnimator = findViewById(R.id.iv_hifont_logo)

        localBroadcastManager = LocalBroadcastManager.getInstance(
            FontsApp.instance
        )

        // Handler() binds to the looper of the calling thread, here the main thread, so the splash
        // timer runs there.
        handler = Handler()

    }

    private fun initData() {
        GoogleAnalyticsUtils.startPage(this, "LauncherActivity");
    }

    private fun initToolbar() {
        jumpToMain()
        StatusBarUtil.immersive(this)
    }

    /**
     * The first start in the process only clears the flag and falls through to the ad path in
     * onCreate. Any later start routes at once, for example after MainActivity's back key has
     * cleared the flag and moved the task back.
     */
    private fun jumpToMain() {
        if (FontsApp.isFirstRun) {
            FontsApp.isFirstRun = false
        } else {
            jumpEvent()
        }
    }

    /**
     * A null FontsApp.instance takes the main-screen branch. Only the default-IME branch logs
     * kb_set_as_default.
     */
    private fun jumpEvent() {
        val app = FontsApp.instance
        if (app != null && SetupSupportUtils.isThisKeyboardSetAsDefaultIME(
                app
            )
        ) {
            val context = FontsApp.instance
            if (context != null) {
                FirebaseAnalytics.getInstance(context).logEvent("kb_set_as_default", null)
            }
            JumpUtils.jumpToInputKeyboard(this)
        } else {
            JumpUtils.jumpToMain(this)
        }
    }

    /**
     * Handler work is cleared before super.onDestroy so the 2-second timer cannot call
     * proceedToMain on a destroyed activity.
     */
    override fun onDestroy() {
        unregisterReceiver()

        // 广告对象的释放
        if (mAdLoader != null) {
            mAdLoader?.release()
            mAdLoader = null
        }

        removeAllHandleCallbacks()
        super.onDestroy()

        backTaskHandler.removeCallbacks(gotoMainRunnable)
    }

    /**
     * Despite its name, this only clears handler callbacks, the animator and the logo animation;
     * receivers stay as they are.
     */
    fun unregisterAllReceiver() {
        removeAllHandleCallbacks()
    }


    /**
     * 有网络时在协程中展示开屏广告，无网络时直接进入主界面
     */
    private fun initAdLoader() {
        if (PackageUtils.isNetworkConnected(FontsApp.instance)) {
            launch {
                initToAppOpenAd()
            }
        } else {
            // Offline, no timer is posted. Routing happens immediately, and a short toast tells
            // the user there is no network.
            proceedToMain()
            Toast.makeText(
                FontsApp.instance,
                R.string.out_of_network,
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Nulling the field after unregistering turns later calls, and registerReceiver, into no-ops.
     * Any exception from the manager is swallowed.
     */
    private fun unregisterReceiver() {
        if (mNavigationKeyEventReceiver != null) {
            try {
                localBroadcastManager?.unregisterReceiver(mNavigationKeyEventReceiver!!)
                mNavigationKeyEventReceiver = null
            } catch (exception: Exception) {
                //
            }
        }
    }

    private fun registerReceiver() {
        if (mNavigationKeyEventReceiver != null) {
            val homeFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            localBroadcastManager?.registerReceiver(mNavigationKeyEventReceiver!!, homeFilter)
        }
    }


    /**
     * Each target is null-checked because it is assigned only in initView(). This may run before
     * that or after a partial setup. Every pending handler callback goes, the loadResources timer
     * included, so a splash that already routed away does not route again.
     */
    private fun removeAllHandleCallbacks() {
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }
        if (valueAnimator != null) {
            valueAnimator?.cancel()
        }
        if (loadingIV != null) {
            loadingIV!!.clearAnimation()
        }
    }


    inner class AdLoadReceiver : BroadcastReceiver() {

        /**
         * Inside this class, the unqualified removeAllHandleCallbacks call resolves to the member
         * declared below, not to the activity's method of the same name. ad_failed_to_load has no
         * action.
         */
        override fun onReceive(context: Context, intent: Intent) {

            when (intent.action) {
                "ad_loaded" -> {
                    // 如果广告加载完成
                    removeAllHandleCallbacks()
                }

                "ad_failed_to_load" -> {
                }
            }
        }

        private fun removeAllHandleCallbacks() {
        }
    }

    private fun postTasks() {
    }


    /**
     * The timer starts before the ad is requested, so both run from the same moment. Example: an
     * ad shown at 0.5 s and dismissed at 5 s makes the timer at 2 s wait, and the dismissal then
     * proceeds. With no app-open manager, only the timer runs.
     */
    private fun initToAppOpenAd() {
        val appOpenManager = FontsApp.appOpenManager
        // 开始加载资源
        loadResources()
        if (appOpenManager != null) {
            appOpenManager.showAdIfAvailable(object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    // Code to be invoked when an ad showed full screen content.
                    isAdShown = true
                }

                override fun onAdDismissedFullScreenContent() {
                    isAdDismissed = true
                    // Code to be invoked when an ad dismisses full screen content.
                    if (isResourceLoadComplete) {
                        proceedToMain()
                    }
                }
            })
        }
    }


    /**
     * Whichever of this timer and the ad dismissal finishes last calls proceedToMain. Example: an
     * ad shown and dismissed within 1 s finds loading incomplete, and the timer at 2 s proceeds.
     * If no ad has shown by 2 s, the timer proceeds alone, so an ad shown later does not delay the
     * jump.
     */
    private fun loadResources() {
        handler?.postDelayed(object : Runnable {
            override fun run() {
                isResourceLoadComplete = true
                if (isAdShown) {
                    // 广告已显示，等待广告关闭后跳转
                    if (isAdDismissed) {
                        proceedToMain()
                    }
                } else {
                    // 广告还没有显示，资源加载完成后跳转
                    proceedToMain()
                }
            }
        }, OPEN_AD_DELAY_MILLIS) // 这是模拟的资源加载时间
    }

    /**
     * finishAffinity closes this activity and the ones below it in the task that share its
     * affinity, so back from the main screen does not return here. On a NullPointerException it
     * falls back to finish() only while the coroutine scope is active and the activity is not
     * already finishing. The jump runs in both cases.
     */
    private fun proceedToMain() {
        try {
            ActivityCompat.finishAffinity(this)
        }catch (ne:NullPointerException) {
            if (isActive && !this.isFinishing)
                this.finish()
        }

        // 本地逻辑：跳转到主界面
        JumpUtils.jumpToMain(this)
    }

}
