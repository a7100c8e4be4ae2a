/*
 * A base detail screen that picks a plain or ad-capable layout, wires the preview, designer row,
 * back button and function button, and loads a native ad once the views are in place. On
 * post-create the ad comes from a cached ad held by AdsManager or from an AdMob loader posted on a
 * delayed handler. Pressing the function button opens the soft keyboard, or the input method
 * picker, and writes the current item's DIY or gold theme into the keyboard theme prefs. It then
 * notifies ThemeManager, closes the screen and launches the in-app review whose ReviewInfo was
 * requested during onCreate. Subclasses supply identifiers through abstract members and call a
 * buildUi overload to fill the preview, the author and the button's BtnType tag. Each lifecycle
 * and click event is forwarded to listeners obtained from MADConfig, together with an extras
 * bundle rebuilt from the intent.
 */
package com.brasator.fontspro.ui.theme

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.bumptech.glide.Glide
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import com.brasator.fontspro.BuildConfig
import com.brasator.fontspro.R
import com.brasator.fontspro.app.AppPreferences
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.base.activity.AbstractSimpleActivity
import com.brasator.fontspro.base.activity.BaseActivity
import com.brasator.fontspro.data.Designer
import com.brasator.fontspro.data.Item
import com.brasator.fontspro.ime.core.FontsProKeyboard
import com.brasator.fontspro.ime.core.PrefHelper
import com.brasator.fontspro.ime.theme.ThemeBean
import com.brasator.fontspro.ime.theme.ThemeManager
import com.brasator.fontspro.ui.input.adapter.FontsThemeAdapter
import com.brasator.fontspro.utils.FLog
import com.brasator.fontspro.utils.GoogleAnalyticsUtils
import com.brasator.fontspro.utils.PackageUtils
import com.brasator.fontspro.utils.SetupSupportUtils
import com.brasator.fontspro.utils.adutils.AdUtils
import com.brasator.fontspro.utils.adutils.AdWrapper
import com.brasator.fontspro.utils.adutils.AdsManager
import com.brasator.fontspro.utils.adutils.MADAdController
import com.brasator.fontspro.utils.adutils.MADAdLoaderCallback
import com.brasator.fontspro.utils.adutils.MADConfig
import com.brasator.fontspro.utils.adutils.ad.LauncherAdLoader
import com.brasator.fontspro.view.RatioImageView
import com.brasator.fontspro.widget.CropCircleTransformation
import com.brasator.fontspro.widget.SwipeBackLayout

import im.amomo.loading.LoadingIndicatorView

import java.util.Locale

/**
 * Generic over the subclass's item type, which appears only in the abstract buildUi(item: T); the
 * concrete overloads below work on Item or on plain fields.
 */
abstract class BaseDetailActivity<T> : AbstractSimpleActivity(),
    View.OnClickListener {

    /**
     * Assigned at the end of onCreate; applyReviewInfo and launchReviewFlow both read it, so
     * neither may run before onCreate.
     */
    private lateinit var manager: ReviewManager

    /**
     * The subclass's detailType value is passed as the first argument of every listener callback,
     * so a single listener can tell detail screens apart.
     */
    enum class DetailType {
        LAUNCHER, FONT, LOCKER, WALLPAPER, THEME
    }

    /**
     * Fetched from MADConfig on each click; apply receives no extras bundle, while download
     * receives the bundle rebuilt from the intent.
     */
    interface ClickEventListener {
        fun onApplyClicked(type: DetailType, packageName: String?)
        fun onDownloadClicked(
            type: DetailType,
            packageName: String?,
            extrasBundle: Bundle?
        )
    }

    /**
     * Each callback is invoked from the matching activity lifecycle method. onCreate fires before
     * super.onCreate and setContentView, so no views exist yet when it runs.
     */
    interface LifecycleListener {
        fun onCreate(
            type: DetailType,
            packageName: String?,
            extrasBundle: Bundle?
        )

        /**
         * Only this callback also receives the package key and the button type currently tagged on
         * mBtnFunction.
         */
        fun onResume(
            type: DetailType,
            packageName: String?,
            pkgKey: String?,
            currentBtnType: BtnType,
            extrasBundle: Bundle?
        )

        fun onPause(
            type: DetailType,
            packageName: String?,
            extrasBundle: Bundle?
        )

        fun onDestroy(
            type: DetailType,
            packageName: String?,
            extrasBundle: Bundle?
        )
        fun onStart(
            type: DetailType, packageName: String?,
            extrasBundle: Bundle?
        )
        fun onStop(
            type: DetailType, packageName: String?,
            extrasBundle: Bundle?
        )
    }

    /**
     * Stored as the tag of mBtnFunction by setBtnFunction; getTaggedBtnType reads a missing or
     * foreign tag as DOWNLOAD.
     */
    enum class BtnType {
        APPLY, DOWNLOAD
    }

    /**
     * Holds the theme object whose fields setGoldTheme and setDiyTheme overwrite; it is obtained
     * with the application instance rather than this activity.
     */
    private val prefs = PrefHelper.getDefaultInstance(FontsApp.instance)

    /**
     * Captured once, at construction; when it is null, the theme methods still write prefs but
     * skip the immediate background change on the live keyboard view.
     */
    private val fontsProKeyboard = FontsProKeyboard.getInstanceOrNull()
    /**
     * Notified after the theme prefs are written so that its receivers see the new values.
     */
    private val themeManager = ThemeManager.default()

    private var mRootLayout: CoordinatorLayout? = null
    private var mLayoutContainer: View? = null
    private var mLayoutInfo: View? = null
    private var mImagePreview: RatioImageView? = null
    /**
     * Set only after a module ad view has actually been added to the ad container.
     */
    private var mIsModuleAdShown = false
    /**
     * Decided in onCreate; it selects both the layout and the loadAd branch. With ads not blocked
     * and no module ad, an empty AdMob id plus a non-null id list gives true; an empty id plus a
     * null list gives false.
     */
    private var mUseAdmobAd = false

    /**
     * Guards lazyLoadAdmobNativeAdmob so the delayed loader is posted at most once per activity
     * instance.
     */
    private var mAdmobNativeAdInitialized = false
    /**
     * Ad view built from a cached ad or taken from a module, inserted at index 0 of the ad
     * container.
     */
    private var mNativeAdView: View? = null
    private var mAdContainerView: FrameLayout? = null
    /**
     * Loader returned by AdUtils for the delayed load; released in onDestroy.
     */
    private var mAdLoader: LauncherAdLoader? = null
    /**
     * Ad view delivered by the loader's onSuccess; destroyed in onDestroy.
     */
    private var unifiedNativeAdView: UnifiedNativeAdView? = null

    private var textAuthor: AppCompatTextView? = null
    private var mImageAvatar: AppCompatImageView? = null

    private var layoutDesigner: View? = null
    /**
     * Its own click listener, set in onCreate, calls showForced, so presses on this button never
     * reach the activity's onClick. Its tag carries the BtnType that onResume reports.
     */
    var mBtnFunction: AppCompatButton? = null
    private var mLoadingView: LoadingIndicatorView? = null

    abstract fun fetchItem(key: String?)
    abstract val adId: String?
    abstract val detailFacebookAdId: String?
    abstract fun getKAEFrom(): String?
    abstract fun getKAEDetail(): String?
    abstract fun getKoalaOid(): String?
    abstract fun showAuthor(): Boolean
    /**
     * These three values are forwarded to the MADConfig lifecycle and click listeners.
     */
    abstract val detailPackageName: String?
    abstract val detailPackageKey: String?
    abstract val detailType: DetailType

    /**
     * The subclass renders its typed item here, typically by delegating to one of the concrete
     * buildUi overloads below.
     */
    abstract fun buildUi(item: T)

    /**
     * Read by setGoldTheme, setDiyTheme and the apply analytics event. setDiyTheme dereferences
     * item.image with !!, so item must be set before the function button is pressed while the
     * theme type is 1.
     */
    @JvmField
    var item: Item? = null

    /**
     * Read from the "key_push" extra in onCreate; 0 when that extra is absent.
     */
    @JvmField
    var pushId = 0

    /**
     * Read from "key_source" in onCreate and replaced with "unknown" when it is missing or empty.
     */
    @JvmField
    var source: String? = null

    /**
     * Set by the buildUi overloads from the item's name.
     */
    var itemName: String? = null

    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Posted 100 ms after lazyLoadAdmobNativeAdmob runs and removed in onDestroy, so a pending
     * load cannot start after the activity is destroyed.
     */
    private val mAdmobNativeAdRunnable = object : Runnable {
        override fun run() {
            loadAdmobNativeAd(
                this@BaseDetailActivity,
                MADConfig.getAdmobNativeIdDetailedView()
            )
        }
    }
    /**
     * Cached ad taken from AdsManager; destroyed in onDestroy when it is a UnifiedNativeAd.
     */
    private var mAd: Any? = null
    /**
     * Filled asynchronously by applyReviewInfo; while it stays null, launchReviewFlow does
     * nothing.
     */
    var reviewInfo: ReviewInfo? = null


    /**
     * Defaults to null; subclasses may override it.
     */
    open val adLoaderCallback: MADAdLoaderCallback?
        get() = null
    val rootLayout: View?
        get() = mRootLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener runs before super.onCreate. The extras bundle it receives depends only on
        // the intent, so it is available this early.
        MADConfig.getDetailLifecycleListener()?.onCreate(this.detailType, this.detailPackageName, this.intentExtrasBundle)
        // Requests portrait on every API level except exactly 26 (O), where the orientation is
        // left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        // AdMob is considered only when ads are not blocked and no module ad is configured.
        // Otherwise mUseAdmobAd keeps its initial false.
        if (!AdsManager.getInstance(applicationContext).shouldBlockAds() &&
            MADConfig.getDetailViewModuleAd() == null
        ) {
            mUseAdmobAd = !(TextUtils.isEmpty(MADConfig.getAdmobNativeIdDetailedView()) &&
                    MADConfig.getDetailAdmobNativeIdList() == null)
        }
        // The plain layout is used only when neither ad source applies. A configured module ad
        // selects the AdMob layout even when ads are blocked.
        if (MADConfig.getDetailViewModuleAd() == null && !mUseAdmobAd) {
            setContentView(layoutResId)
        } else {
            setContentView(admobLayoutResId)
        }
        // The label and close views exist only in some layouts, hence the null checks; both follow
        // the same flag.
        val showAdLabel = MADConfig.getShowAdLabelInDetail()
        val adLabel = findViewById<View?>(R.id.ad_label)
        if (adLabel != null) {
            adLabel.visibility = if (showAdLabel) View.VISIBLE else View.GONE
        }
        val closeAdView = findViewById<View?>(R.id.close_ad)
        if (closeAdView != null) {
            closeAdView.visibility = if (showAdLabel) View.VISIBLE else View.GONE
        }
        // These keys are written by the companion setIntent helpers.
        source = intent.getStringExtra("key_source")
        pushId = intent.getIntExtra("key_push", DEFAULT_PUSH_ID)
        if (TextUtils.isEmpty(source)) {
            source = "unknown"
        }
        //根布局
        mRootLayout = findViewById<View?>(R.id.root_layout) as CoordinatorLayout?
        val layoutMain = findViewById<SwipeBackLayout>(R.id.layout_main)
        mLayoutContainer = findViewById(R.id.container)
        mLayoutInfo = findViewById(R.id.layout_info)
        val back = findViewById<View>(R.id.btn_back)
        mImagePreview = findViewById(R.id.image_preview)
        if (mImagePreview != null) {
            mImagePreview!!.setVisibility(if (showDetailImage()) View.VISIBLE else View.GONE)
        }
        layoutDesigner = findViewById(R.id.layout_designer)
        mImageAvatar = findViewById(R.id.image_avatar)
        textAuthor = findViewById(R.id.text_author)
        mBtnFunction = findViewById(R.id.button_download)
        mAdContainerView = findViewById(R.id.ad_container)
        mLoadingView = findViewById(R.id.loading)
        layoutMain.setDragEdge(SwipeBackLayout.DragEdge.TOP)
        // Presses on the function button go straight to showForced rather than to onClick.
        if (mBtnFunction != null) {
            mBtnFunction!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    showForced()
                }
            })
        }
        // The designer row is shown with the activity as its click listener only when showAuthor()
        // is true. setBtnFunction tags only mBtnFunction, so a row click resolves to
        // onDownloadClicked unless the row itself carries a BtnType tag.
        when (showAuthor()) {
            true -> {
                if (layoutDesigner != null) {
                    layoutDesigner!!.setVisibility(View.VISIBLE)

                    if (layoutDesigner != null) {
                        layoutDesigner!!.setOnClickListener(this@BaseDetailActivity)
                    }
                }
            }
            false -> if (layoutDesigner != null) {
                layoutDesigner!!.visibility = View.GONE
            }
        }

        //设置返回
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })

        // Review info is requested at creation so that it is likely ready by the time the function
        // button is pressed.
        manager = ReviewManagerFactory.create(FontsApp.instance)
        applyReviewInfo()
    }

    private fun showForced() {
        // When this keyboard is both the default and enabled, the soft input is forced up on
        // editText. Otherwise the input method picker is shown so the user can choose one. The
        // theme below is written in both cases.
        if (SetupSupportUtils.isThisKeyboardSetAsDefaultIME(applicationContext) && SetupSupportUtils.isThisKeyboardEnabled(FontsApp.instance)) {
            val imeManager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imeManager.showSoftInput(findViewById<EditText>(R.id.editText), InputMethodManager.SHOW_FORCED)
            imeManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        } else {
            val inputManager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.showInputMethodPicker()
        }

        // 1: DIY theme, 2: gold theme
        when (FontsApp.KEYBOARD_THEME_TYPE) {
            1 -> setDiyTheme()
            2 -> setGoldTheme()
        }
        themeManager.notifyCallbackReceivers()


        // Kotlin's toString on a null name yields the label "null" rather than throwing.
        GoogleAnalyticsUtils.sendEvent(
            "theme_style_apply",
            "click",
            item?.name.toString()
        )

        // Closing, or starting the exit animation, happens before the review flow is launched
        // against this activity.
        onBackPressed()
        launchReviewFlow(reviewInfo)
    }

    /**
     * Copies the item's ThemeBean into the saved theme, clearing the custom URI and turning each
     * missing value into 0. When item is null the saved theme is left alone, but the live view
     * background and the mode flag are still updated.
     */
    private fun setGoldTheme() {
        val theme = prefs.theme
        if (item != null) {
            theme.keyboardDiyBgResource = 0
            theme.keyboardDiyBgUri = ""
            theme.keyboardDiyBgColor = item?.themeBean?.keyboardBgColor ?: 0
            // Overwrites the 0 written two lines above, which leaves the first write with no
            // lasting effect when item is present.
            theme.keyboardDiyBgResource = item?.themeBean?.keyboardBgResource ?: 0
            theme.keyDiyBgResource = item?.themeBean?.keyDrawable ?: 0
            theme.keyDiyShiftBgResource = item?.themeBean?.keyShiftDrawable ?: 0
            theme.keyDiyTextColor = item?.themeBean?.keyDiyTextColor ?: 0
            theme.keyFgColor = item?.themeBean?.keyFgColor ?: 0
            theme.keyEnterFgColor = item?.themeBean?.keyEnterFgColor ?: 0
        }

        // Updates the running keyboard immediately. A resource id of 0 makes setBackgroundResource
        // remove the background.
        val inputView = fontsProKeyboard?.inputView
        if (inputView != null) {
            val keyboardBgResource: Int = item?.themeBean?.keyboardBgResource ?: 0
            inputView.setBackgroundResource(keyboardBgResource)
        }
        // Records mode 2, matching the gold theme value checked in showForced.
        AppPreferences.setInt(
            FontsApp.instance,
            "action_keyboard_theme_is_defaults_or_adddiy",
            2
        )
    }

    /**
     * item.image must hold a decimal resource id, for example "12345" parses to 12345. It is
     * parsed twice, and a null item or a non-numeric string throws.
     */
    private fun setDiyTheme() {
        prefs.theme.keyboardDiyBgUri = ""
        prefs.theme.keyboardDiyBgResource = (Integer.parseInt(item?.image!!))

        val inputView = fontsProKeyboard?.inputView
        if (inputView != null) {
            inputView.setBackgroundResource(
                Integer.parseInt(
                    item?.image!!
                )
            )
        }

        // Records mode 1, matching the DIY value checked in showForced.
        AppPreferences.setInt(
            FontsApp.instance,
            "action_keyboard_theme_is_defaults_or_adddiy",
            1
        )

    }

    /**
     * Asynchronous: on success the result is stored in reviewInfo, while a failure is only logged
     * and reviewInfo stays null.
     */
    private fun applyReviewInfo() {
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                FLog.d(TAG + "  request.isSuccessful :: " + request.isSuccessful)
                reviewInfo = request.result
            } else {
                FLog.d(TAG + "  request.isSuccessful :: " + request.isSuccessful)
            }
        }
    }

    /**
     * Does nothing without ReviewInfo. Otherwise the flow's completion, successful or not, is
     * reported to analytics along with the task's string form.
     */
    private fun launchReviewFlow(reviewInfo: ReviewInfo?) {
        var flow: Task<Void>? = null
        if (reviewInfo != null) {
            flow = manager.launchReviewFlow(this, reviewInfo)
        }
        flow?.addOnCompleteListener(object :
            OnCompleteListener<Void?> {
            override fun onComplete(task: Task<Void?>) {
                GoogleAnalyticsUtils.sendEvent(
                    "launch_review_flow",
                    "click",
                    task.toString()
                )
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reports DOWNLOAD while the button has no tag, that is, before any buildUi overload has
        // run.
        MADConfig.getDetailLifecycleListener()?.onResume(
            this.detailType,
            this.detailPackageName, this.detailPackageKey,
            getTaggedBtnType(mBtnFunction), this.intentExtrasBundle
        )
    }

    /**
     * Posts to the main-looper handler; the delayed AdMob load goes through here.
     */
    open fun postDelay(r: Runnable?, delayMillis: Long) {
        if (mHandler == null) {
            mHandler = Handler(Looper.getMainLooper())
        }
        mHandler.postDelayed(r, delayMillis)
    }

    /**
     * Ignores a null runnable.
     */
    open fun removeCallbacks(r: Runnable?) {
        if (mHandler != null && r != null) {
            mHandler.removeCallbacks(r)
        }
    }

    override fun onDestroy() {
        MADConfig.getDetailLifecycleListener()?.onDestroy(this.detailType, this.detailPackageName, this.intentExtrasBundle)
        // Only a cached UnifiedNativeAd needs an explicit destroy; module ads that are plain views
        // are dropped along with the layout.
        if (mAd is UnifiedNativeAd) {
            (mAd as UnifiedNativeAd).destroy()
        }
        // Cancels a load that is still pending so it cannot fire after destruction.
        removeCallbacks(mAdmobNativeAdRunnable)
        // Assumes the layout contains the loading view.
        mLoadingView!!.visibility = View.GONE
        if (mAdLoader != null) {
            mAdLoader!!.release()
        }

        if (unifiedNativeAdView != null) {
            unifiedNativeAdView?.destroy()
        }

        MADConfig.getDetailViewModuleAd()
        super.onDestroy()
    }

    /**
     * Runs once the views exist, so the enter animation and the ad container can be used safely
     * here.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (MADConfig.isEnableActivityTransition()) {
            enterAnimation()
        }
        // With ads blocked the container is hidden. Builds with IS_OEM return before loadAd,
        // leaving the container and loading view in their layout state.
        if (AdsManager.getInstance(applicationContext).shouldBlockAds()) {
            mAdContainerView!!.visibility = View.GONE
        } else {
            if (BuildConfig.IS_OEM) {
                return
            }

            loadAd()
        }
    }

    /**
     * Chooses among a module ad, a cached AdMob ad and a fresh delayed load, showing the loading
     * indicator until one of these settles.
     */
    private fun loadAd() {
        if (mLoadingView != null) {
            mLoadingView!!.visibility = View.VISIBLE
        }
        if (MADConfig.getDetailViewModuleAd() != null) {
            // A cached ad is consumed once: it is cleared from AdsManager before being handed to
            // handleModuleAd.
            val ad = AdsManager.getInstance(applicationContext).saveDetailAd
            if (ad != null) {
                AdsManager.getInstance(applicationContext).saveDetailAd = null
                handleModuleAd(ad)
            } else {
                lazyLoadAdmobNativeAdmob()
            }
        } else if (mUseAdmobAd) {
            // Stays true unless a cached ad with a non-empty headline exists. Such an ad is shown
            // directly, and AdsManager is asked to preload the next one.
            var loadAdmobAd = true
            val ad = AdsManager.getInstance(applicationContext).saveDetailAd
            if (ad != null) {
                mAd = ad
                // The AdMob branch assumes any cached ad is a UnifiedNativeAd.
                val headline =
                    (ad as UnifiedNativeAd).getHeadline()
                loadAdmobAd = TextUtils.isEmpty(headline)
                if (!loadAdmobAd) {
                    mLoadingView!!.visibility = View.GONE
                    mNativeAdView = nativeAdCard(ad)
                    mAdContainerView!!.addView(mNativeAdView, 0)
                    AdsManager.getInstance(FontsApp.instance)
                        .lazyLoadAdmobNativeAdmob()
                }
            }
            // With no usable cached ad, AdsManager's own pending loader is cancelled and this
            // activity schedules its own load.
            if (loadAdmobAd) {
                AdsManager.getInstance(FontsApp.instance)
                    .removeAdmobNativeAdRunnableCallbacks()
                lazyLoadAdmobNativeAdmob()
            }
        } else {
            mAdContainerView!!.visibility = View.GONE
        }
    }

    /**
     * Accepts a UnifiedNativeAd, valid only when its headline is non-empty, or a ready View;
     * anything else counts as an error. The delayed AdMob load is scheduled in every case, and if
     * it succeeds, onSuccess clears the container, replacing the module ad.
     */
    private fun handleModuleAd(ad: Any?) {
        mAd = ad
        val hasError: Boolean
        if (ad is UnifiedNativeAd) {
            val headline =
                ad.headline
            hasError = TextUtils.isEmpty(headline)
            mNativeAdView = nativeAdCard(ad)
        } else if (ad is View) {
            mNativeAdView = ad
            hasError = false
        } else {
            hasError = true
        }
        if (!hasError) {
            mLoadingView!!.visibility = View.GONE
            mAdContainerView!!.addView(mNativeAdView, 0)
            mIsModuleAdShown = true
        }
        lazyLoadAdmobNativeAdmob()
    }

    // Binds a cached UnifiedNativeAd into the ad view of a fresh small card, as AdUtils does for
    // loaded ads, and takes that view out of the card as onSuccess below does: the binding gives
    // it plain layout params, which the card cannot measure.
    private fun nativeAdCard(ad: UnifiedNativeAd): View {
        val card = View.inflate(this, R.layout.item_ad_mob_small, null) as ViewGroup
        val adView = card.findViewById<UnifiedNativeAdView>(R.id.UnifiedNativeAdView)
        card.removeView(adView)
        return AdUtils.wrapAdView(this, ad, adView)
    }

    /**
     * With the guard, repeated calls from loadAd and handleModuleAd post the runnable at most
     * once, 100 ms later.
     */
    private fun lazyLoadAdmobNativeAdmob() {
        if (!mAdmobNativeAdInitialized) {
            mAdmobNativeAdInitialized = true
            postDelay(mAdmobNativeAdRunnable, 100)
        }
    }

    /**
     * Returns early when AdMob is not initialised, which leaves the loading indicator visible.
     */
    private fun loadAdmobNativeAd(
        context: Context?,
        adId: String
    ) {
        if (!AdsManager.getInstance(applicationContext).isAdMobInited) {
            return
        }

        val adLoaderCallback = object : LauncherAdLoader.LauncherAdLoaderEventCallback(
            "",
            FontsThemeAdapter.TAG
        ) {
            override fun startLoading(
                adWrapper: AdWrapper?,
                adLoadCallback: MADAdController.AdLoadCallBack?
            ) {
                super.startLoading(adWrapper, adLoadCallback)
            }

            override fun onSuccess(
                adview: Any?,
                adWrapper: AdWrapper?
            ) {
                // The container is emptied first so that any cached or module ad is replaced by
                // the new one.
                super.onSuccess(adview, adWrapper)
                if (mAdContainerView != null) {
                    mAdContainerView!!.removeAllViews()
                }
                // Clearing the ad view's current parent detaches it, which lets it be added to the
                // container.
                if (adview != null) {
                    val group = adview as ViewGroup
                    if (group.parent != null && group.parent is ViewGroup) {
                        group.removeView(adview)
                        (group.parent as ViewGroup).removeAllViews()
                    }
                }
                // Only a UnifiedNativeAdView result is shown; any other type leaves the loading
                // indicator as it is.
                if (adview != null && adview is UnifiedNativeAdView) {
                    unifiedNativeAdView = adview
                    if (mAdContainerView != null) mAdContainerView!!.addView(
                        unifiedNativeAdView
                    )
                    if (mAdContainerView != null) mAdContainerView!!.visibility =
                        View.VISIBLE
                    if (mLoadingView != null) {
                        mLoadingView!!.visibility = View.GONE
                    }
                }
            }

            // On failure both the indicator and the whole ad container are hidden.
            override fun onFail(errorMsg: String) {
                super.onFail(errorMsg)
                if (mLoadingView != null) {
                    mLoadingView!!.visibility = View.GONE
                }
                if (mAdContainerView != null) {
                    mAdContainerView!!.visibility = View.GONE
                }
            }
        }

        // A single wrapper carrying the requested id; the returned loader is kept for release in
        // onDestroy.
        val adWrappers = mutableListOf<AdWrapper>()
        adWrappers.clear()
        adWrappers.add(AdWrapper(adId))
        mAdLoader = AdUtils.getSmallUnifiedAdLoaderInstances(
            context,
            adLoaderCallback, adWrappers
        )
    }

    override fun supportFinishAfterTransition() {
        super.supportFinishAfterTransition()
    }

    @Synchronized
    private fun enterAnimation() {
        val animSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
        animSlideIn.interpolator = FastOutSlowInInterpolator()
        mLayoutInfo!!.animation = animSlideIn
        animSlideIn.start()
    }

    @Synchronized
    fun exitAnimation() {
        if (mLayoutContainer != null) {
            mLayoutContainer!!.animate()
                .translationY(mLayoutInfo!!.height.toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        supportFinishAfterTransition()
                    }
                })
                .setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime)
                    .toLong())
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        }
    }

    @Synchronized
    fun buildUi(context: Context?, item: Item?) {
        if (item == null) {
            return
        }
        itemName = item.name
        setBtnFunction(if (PackageUtils.isPackageInstalled(context, item.pkgName)) BtnType.APPLY else BtnType.DOWNLOAD)
    }

    /**
     * Delegates with no GIF and no author.
     */
    fun buildUi(
        context: Context?,
        name: String?,
        image: String?,
        pkgName: String?,
        themeBean: ThemeBean?
    ) {
        buildUi(context, name, image, null, pkgName, null, themeBean)
    }

    /**
     * Delegates with no GIF and no ThemeBean.
     */
    open fun buildUi(
        context: Context?, name: String?, image: String?, pkgName: String?,
        author: Designer?
    ) {
        buildUi(context, name, image, null, pkgName, author, null)
    }

    /**
     * Fills the preview, the author row and the button tag. With an empty gifUrl, theme type 1
     * shows image at ratio 1.36 and type 2 shows the ThemeBean's style drawable at ratio 1.62; any
     * other type shows no preview.
     */
    fun buildUi(
        context: Context?, name: String?, image: String?,
        gifUrl: String?, pkgName: String?, author: Designer?,
        themeBean: ThemeBean?
    ) {
        itemName = name

        when (showDetailImage() && mImagePreview != null) {
            true -> {
                when (TextUtils.isEmpty(gifUrl)) {
                    true -> {
                        // 1: DIY theme, 2: gold theme
                        when (FontsApp.KEYBOARD_THEME_TYPE) {
                            1 -> {
                                mImagePreview?.setRatio(1.36f)
                                loadDetailImagePreview(image)
                            }
                            2 -> {
                                mImagePreview?.setRatio(1.62f)
                                // The drawable id is turned into a string because
                                // loadDetailImagePreview parses its argument back into an Int.
                                loadDetailImagePreview(themeBean?.styleDrawable?.toString())
                            }
                        }
                    }
                    // A non-empty gifUrl loads the GIF, using image as the thumbnail while it
                    // loads.
                    false -> {
                        loadDetailGifPreview(gifUrl, image)
                    }
                }
            }
            false -> {}
        }

        // Author text and avatar are set only when showAuthor() is true and an author is given; an
        // empty name or icon skips that view.
        when (showAuthor() && author != null) {
            true -> {
                if ((textAuthor != null) && !(TextUtils.isEmpty(author!!.name))) {
                    textAuthor!!.setText(resources.getString(R.string.theme_designer_name, author!!.name))
                }

                if (mImageAvatar != null && !TextUtils.isEmpty(author!!.icon)) {
                    Glide.with(this)
                        .load(author!!.icon)
                        .placeholder(R.color.image_place_holder)
                        .centerCrop()
                        .transform(CropCircleTransformation(this))
                        .into(mImageAvatar!!)
                }
            }
            false -> {}
        }

        setBtnFunction(
            if (PackageUtils.isPackageInstalled(context, pkgName))
                BtnType.APPLY else
                BtnType.DOWNLOAD
        )
    }

    /**
     * The tag is what onResume and getTaggedBtnType read. The label is submit for both types.
     */
    private fun setBtnFunction(type: BtnType) {
        mBtnFunction!!.tag = type
        mBtnFunction!!.setText(R.string.submit)
    }

    /**
     * Final by Kotlin's default, so it returns true for every subclass.
     */
    fun showDetailImage(): Boolean {
        return true
    }

    /**
     * image must be a decimal resource id string; Glide loads that id center-cropped, showing a
     * colour while loading and a different one on error.
     */
    private fun loadDetailImagePreview(image: String?) {
        if (mImagePreview != null) {
            val id = Integer.valueOf(image!!)
            Glide.with(this)
                .load(id)
                .centerCrop()
                .placeholder(R.color.image_place_holder)
                .error(R.color.color_E0E0E0)
                .into(mImagePreview!!)
        }
    }

    /**
     * imageUrl feeds a thumbnail request that is shown until the GIF itself arrives.
     */
    private fun loadDetailGifPreview(gifUrl: String?, imageUrl: Any?) {
        if (mImagePreview != null) {
            val thumbnail = Glide
                .with(this)
                .load(imageUrl)
            try {
                Glide.with(this)
                    .load(gifUrl)
                    .placeholder(R.color.color_E0E0E0)
                    .dontAnimate()
                    .thumbnail(thumbnail)
                    .into(mImagePreview!!)
            } catch (e: IllegalArgumentException) {
                // Glide rejects loads into a destroyed activity
            }
        }
    }

    /**
     * With transitions enabled, finishing is deferred to the end of exitAnimation.
     */
    override fun onBackPressed() {
        if (MADConfig.isEnableActivityTransition()) {
            exitAnimation()
        } else {
            finish()
        }
    }

    /**
     * Only the designer row uses this listener; a view without a BtnType tag is routed to
     * download.
     */
    override fun onClick(v: View) {
        if (getTaggedBtnType(v) == BtnType.APPLY) {
            onApplyClicked(v.id)
        } else {
            onDownloadClicked(v.id)
        }
    }

    /**
     * The view must be non-null; any tag that is not a BtnType falls back to DOWNLOAD.
     */
    private fun getTaggedBtnType(v: View?): BtnType {
        val tag = v!!.tag
        return (if (tag is BtnType) tag else BtnType.DOWNLOAD)
    }

    override fun onPause() {
        // Set before super.onPause so the fade applies to the transition that is leaving this
        // screen.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        super.onPause()
        MADConfig.getDetailLifecycleListener()?.onPause(this.detailType, this.detailPackageName, this.intentExtrasBundle)
    }

    override fun onStart() {
        super.onStart()
        MADConfig.getDetailLifecycleListener()?.onStart(this.detailType, this.detailPackageName, this.intentExtrasBundle)
    }

    override fun onStop() {
        super.onStop()
        MADConfig.getDetailLifecycleListener()?.onStop(this.detailType, this.detailPackageName, this.intentExtrasBundle)
    }

    @CallSuper
    open fun onDownloadClicked(btnId: Int) {
        MADConfig.getDetailClickEventListener()?.onDownloadClicked(this.detailType, this.detailPackageName, this.intentExtrasBundle)
    }

    @CallSuper
    fun onApplyClicked(btnId: Int) {
        // Finishes first, then notifies the listener, which receives no extras bundle.
        supportFinishAfterTransition()
        MADConfig.getDetailClickEventListener()?.onApplyClicked(this.detailType, this.detailPackageName)
    }

    // Copies the parcelable extras named in EXTRA_BY_PASS_DATA_KEY_LIST into a new bundle
    val intentExtrasBundle: Bundle?
        get() {
            val intent: Intent? = getIntent()
            if (intent != null) {
                // Returns null when there is no key list or it is empty. Empty keys are skipped,
                // and a key with no parcelable extra is stored as null. A new bundle is built on
                // every access.
                val keyList = intent.getStringArrayListExtra(EXTRA_BY_PASS_DATA_KEY_LIST)
                if (keyList != null && keyList.size > 0) {
                    val bundle = Bundle()
                    val iterator = keyList.iterator()
                    while (iterator.hasNext()) {
                        val key = iterator.next() as String
                        if (!TextUtils.isEmpty(key)) {
                            bundle.putParcelable(key, intent.getParcelableExtra<Parcelable>(key))
                        }
                    }
                    return bundle
                }
            }
            return null
        }

    val appName: String
        get() {
            return try {
                // Spaces become underscores and the result is lowercased in the default locale,
                // for example "My App" gives "my_app". Any exception yields an empty string.
                MADConfig.getProductName().replace(" ", "_").lowercase(Locale.getDefault())
            } catch (e: Exception) {
                ""
            }
        }

    companion object {
        /**
         * Logs carry BaseActivity's simple name rather than this class's name.
         */
        private val TAG = BaseActivity::class.java.simpleName

        private const val DEFAULT_PUSH_ID = 0

        /**
         * Stores source with the default push id 0.
         */
        @JvmStatic
        fun setIntent(intent: Intent, source: String?) {
            setIntent(intent, source, DEFAULT_PUSH_ID)
        }

        @JvmStatic
        fun setIntent(intent: Intent, source: String?, pushId: Int) {
            intent.putExtra("key_source", source)
            intent.putExtra("key_push", pushId)
        }

        @JvmStatic
        fun setIntent(intent: Intent, item: Item, source: String?) {
            intent.putExtra("key_item", item)
            setIntent(intent, source)
        }

        @JvmStatic
        fun setIntent(intent: Intent, item: Item, source: String?, pushId: Int) {
            intent.putExtra("key_item", item)
            setIntent(intent, source, pushId)
        }

        /**
         * Intent extra naming the list of keys whose parcelable extras intentExtrasBundle copies.
         */
        const val EXTRA_BY_PASS_DATA_KEY_LIST = "extra_by_pass_data_key_list"
    }

    /**
     * Used when neither the module nor the AdMob ad path applies; admobLayoutResId covers every
     * other case.
     */
    @get:LayoutRes
    val layoutResId: Int
        get() = R.layout.activity_base_category_item_detail

    @get:LayoutRes
    val admobLayoutResId: Int
        get() = R.layout.activity_base_category_item_detail_admob
}
