/*
 * Sets up process-wide services when the app process starts and keeps shared state in its
 * companion. onCreate installs the crash handler and publishes the instance, then lateinitTask
 * runs setup in a fixed order: lifecycle tracking, logging, a view model store, a named Firebase
 * app, preferences, assets, dictionary and themes, image loading and ad configuration. Crashlytics
 * keys and Mobile Ads initialization are handed to a background thread. The font service is built
 * lazily on first access, and the memory callbacks cancel the coroutine scope and shrink Glide's
 * memory cache.
 */
package com.brasator.fontspro.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brasator.fontspro.BuildConfig
import com.brasator.fontspro.R
import com.brasator.fontspro.crashutility.CrashUtility
import com.brasator.fontspro.dictionary.DictionaryManager
import com.brasator.fontspro.ime.core.FontService
import com.brasator.fontspro.ime.core.PrefHelper
import com.brasator.fontspro.ime.extension.AssetManager
import com.brasator.fontspro.ime.theme.ThemeManager
import com.brasator.fontspro.utils.FLog
import com.brasator.fontspro.utils.FontsActivityManager
import com.brasator.fontspro.utils.ImageLoaderUtils
import com.brasator.fontspro.utils.adutils.AppOpenAdManager
import com.brasator.fontspro.utils.adutils.FontMADApp
import com.brasator.fontspro.utils.adutils.MADConfig
import com.brasator.fontspro.utils.adutils.ad.AdPrefetcher
import dagger.hilt.android.HiltAndroidApp
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlin.jvm.JvmField

@HiltAndroidApp
class FontsApp : Hilt_FontsApp(), ViewModelStoreOwner {
    /**
     * Created in lateinitTask; until then getViewModelStore returns a new store on each call, so
     * view models obtained earlier are not shared.
     */
    private var mAppViewModelStore: ViewModelStore? = null

    /**
     * MainScope runs on the main dispatcher; once onLowMemory cancels it, the scope stays
     * cancelled for the rest of the process.
     */
    private val scope: CoroutineScope by lazy { MainScope() }

    /**
     * The first read blocks the calling thread in runBlocking until initFontService returns, and
     * later reads reuse that instance; lazy's default synchronized mode builds it only once.
     */
    val fontService: FontService by lazy {
        runBlocking {
            initFontService()
        }
    }
    init {
        // This only takes effect below API 21, where vector drawables from resources need the
        // compat flag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { AppCompatDelegate.setCompatVectorFromResourcesEnabled(true); }
    }
    /**
     * coroutineScope waits for its child, so async then await yields the constructed FontService,
     * and an exception from the constructor reaches the caller.
     */
    suspend fun initFontService(): FontService = coroutineScope {
        async {
            FontService()
        }.await()
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // From here on an unhandled crash is recorded and shown in CrashDialogActivity.
        CrashUtility.install(this)
        // This is assigned before lateinitTask because upFirebaseInstanceId passes instance to
        // FirebaseApp, and reading the lateinit property earlier would throw
        // UninitializedPropertyAccessException.
        instance = this
        lateinitTask()
    }
    private fun lateinitTask(){
        registerActivityLifecycleCallback()
        initLogger()
        mAppViewModelStore = ViewModelStore()
        upFirebaseInstanceId()
        val prefHelper = PrefHelper.getDefaultInstance(this)
        // ThemeManager.init takes the value returned by AssetManager.init and the same PrefHelper,
        // so these calls must keep this order.
        val input = AssetManager.init(this)
        DictionaryManager.init(this)
        ThemeManager.init(this, input, prefHelper)
        prefHelper.initDefaultPreferences()
        ImageLoaderUtils(ImageLoaderUtils.LoaderModel.GLIDE)
        // This runs on the main thread before the pool starts, so appOpenManager and the MADConfig
        // values are set before Mobile Ads initialization begins.
        initMontiAdsLib()
        // Only one task is submitted, so at most one thread works; shutdown lets that task finish
        // without blocking onCreate.
        val scheduledThreadPool: ScheduledExecutorService = Executors.newScheduledThreadPool(2)
        scheduledThreadPool.execute {
            initCrashlytics()
            initAppOpenAd()
        }
        scheduledThreadPool.shutdown()
    }
    private fun registerActivityLifecycleCallback() {
        // Only the resumed callback does any work, which keeps FontsActivityManager pointing at
        // the most recently resumed activity.
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                FontsActivityManager.getInstance().setCurrentActivity(activity)
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun initLogger() {
        FLog.init()
    }

    private fun upFirebaseInstanceId() {
        // Manually initialize a named Firebase app
        val options: FirebaseOptions = FirebaseOptions.Builder()
            .setProjectId("YOUR_FIREBASE_PROJECT_ID")
            .setApiKey("YOUR_FIREBASE_API_KEY")
            .setApplicationId("YOUR_FIREBASE_APPLICATION_ID")
            .build()

        // The third argument names the app, so this creates a secondary FirebaseApp beside the
        // default one; initializing the same name twice in one process throws
        // IllegalStateException.
        FirebaseApp.initializeApp(instance, options, "Fonts Pro")
    }


    private fun initCrashlytics() {
        // This runs on the pool thread, and the keys set here are attached to crash reports
        // recorded afterward.
        val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("Build_type", "release")
        crashlytics.setCustomKey("Agent_channel", "GOOGLE_PLAY")
        crashlytics.setCustomKey("Channel", "google")
        crashlytics.setCustomKey("Version_code", BuildConfig.VERSION_CODE)
        crashlytics.setCustomKey("Version_name", BuildConfig.VERSION_NAME)
    }

    private fun initMontiAdsLib() {
        appOpenManager = AppOpenAdManager(this)
        MADConfig.setProductName(resources.getString(R.string.app_name))
        MADConfig.setAppDefaults("com.brasator.fontspro", BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME)
        MADConfig.setAppIconRes(R.drawable.ic_launcher_)
        MADConfig.setIsDebug(false)
        MADConfig.setAdmobNativeIdDetailedView("YOUR_ADMOB_NATIVE_DETAILED_VIEW_AD_UNIT_ID")
        MADConfig.setAdmobNativeLauncherAdId("YOUR_ADMOB_NATIVE_LAUNCHER_AD_UNIT_ID")
        MADConfig.setAdmobSplashInsDefaultAdId("YOUR_ADMOB_SPLASH_INTERSTITIAL_AD_UNIT_ID")

        FontMADApp.initApp(this)
    }

    private fun initAppOpenAd() {
        // The listener runs once initialization completes and logs one line per adapter with its
        // description and latency.
        MobileAds.initialize(this) { initializationStatus -> // Log the status of each adapter.
            val statusMap = initializationStatus?.adapterStatusMap
            if (statusMap != null) {
                for (adapterClass in statusMap.keys) {
                    val status = statusMap[adapterClass]
                    FLog.d(
                        "MyApp",
                        String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status?.description, status?.latency
                        )
                    )
                }
            }
        }

        // This is assigned right after the call, without waiting for the listener, so the
        // prefetcher can exist before Mobile Ads finishes starting.
        sAdPrefetcher = AdPrefetcher()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // After this, any coroutine running in scope is cancelled, and any later launch in it is
        // cancelled at once.
        scope.cancel()
        try {
            // Glide.get builds Glide on its first call, so the call is wrapped; only the memory
            // cache is cleared here.
            Glide.get(this).clearMemory()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        try {
            // Glide uses the level to decide how much of its memory cache and bitmap pool to
            // release.
            Glide.get(this).trimMemory(level)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore ?: ViewModelStore()
    }

    companion object {
        /**
         * This is set in onCreate, and its getter is synchronized; reading it before onCreate
         * throws.
         */
        @JvmStatic
        @get:Synchronized
        lateinit var instance: FontsApp

        @Volatile
        @JvmField
        var KEYBOARD_THEME_TYPE: Int = 0

        private val TAG = FontsApp::class.java.simpleName

        /**
         * The list holds 4 + 72 + 10 = 86 names in this order; for example, index 4 is
         * fonts_pro_theme_style_29 and index 76 is fonts_pro_gold_theme_style_0.
         */
        @JvmField
        val pagerArray: ArrayList<String> = arrayListOf<String>().apply {
            for (item in 0..3) {
                add("fonts_pro_theme_style_" + item)
            }
            for (item in 29..100) {
                add("fonts_pro_theme_style_" + item)
            }

            for (item in 0..9) {
                add("fonts_pro_gold_theme_style_" + item)
            }
        }

        /**
         * This is set by initMontiAdsLib on the main thread during onCreate.
         */
        var appOpenManager: AppOpenAdManager? = null

        @JvmField
        var sAdPrefetcher: AdPrefetcher? = null

        @JvmField
        var sIsShowingAd: Boolean = false

        /**
         * This starts as true in every new process, because companion values are not persisted.
         */
        @Volatile
        @JvmField
        var isFirstRun = true
    }
}
