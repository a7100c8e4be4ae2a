/*
 * Holds process-wide ad and app settings in static fields that the app sets at startup and reads
 * later. Every member is static and nothing is saved, so values go back to their initial state
 * when the process restarts. Most setters simply overwrite. setAdText skips null arguments, and
 * setAdEnabled also tells the ad controller to release everything when ads are turned off.
 * Detail-page ids come in a single-id form and a list form that are stored separately but share
 * one callback field. The two detail-page listeners are held through weak references.
 */
package com.brasator.fontspro.utils.adutils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasator.fontspro.ui.theme.BaseDetailActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MADConfig {
    /**
     * Launcher native id read by getAdmobNativeIdLauncher; it is separate from
     * mAdmobNativeAdIdLauncher, which has its own setter and getter, so setting one leaves the
     * other unchanged.
     */
    private static String ADMOB_NATIVE_LAUNCHER_ID = "";

    @Nullable
    private static String mAdmobNativeAdIdLauncher = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";

    /*
     * param splash_ins
     */
    @Nullable
    private static String ADMOB_SPLASH_INS_DEFAULT_AD_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    /**
     * No setter in this class writes this field, so getAdmobInterstitialLauncherAdId returns this
     * initial value.
     */
    @Nullable
    private static String ADMOB_INTERSTITIAL_LAUNCHER_AD_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Separate from ADMOB_SPLASH_INS_DEFAULT_AD_ID: setAdmobInsDefault and
     * setAdmobSplashInsDefaultAdId each write only their own field.
     */
    private static String ADMOB_SPLASH_INS_DEFAULT = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Ad text styling stored by setAdText; null means not set, because setAdText ignores null
     * arguments and nothing else writes these three fields.
     */
    private static Integer sAdBgResId = null;
    private static Float sAdTextSize = null;
    private static Integer sAdTextColor = null;

    private static String PRODUCT_NAME = "Unspecified";
    /**
     * Null until a list setter runs; the List<AdWrapper> setter stores the caller's list object
     * itself, so later changes to that list show through getDetailAdmobNativeIdList.
     */
    private static List<AdWrapper> DETAIL_AD_ADMOB_NATIVE_ID_LIST;
    private static String DETAIL_AD_ADMOB_NATIVE_ID = "";
    private static boolean REPORT_REFERRER_AND_UTM_SOURCE = false;
    private static int ICON;
    /**
     * -1, the same value as NO_SIZE, until setRecommendSize is called.
     */
    private static int RECOMMEND_ITEM_WIDTH = -1;
    private static int RECOMMEND_ITEM_HEIGHT = -1;
    /**
     * Backs setIsDebug and getIsDebug only; it is independent of sIsDebug, which setDebug and
     * isDebug use.
     */
    private static boolean IS_DEBUG = false;
    private static boolean IS_OEM = false;

    private static boolean mAdEnabled = true;
    private static boolean sShouldShowAuthor = false;
    /**
     * Null until setDetailViewUseModuleAd is called; getDetailViewModuleAd returns it as stored.
     */
    private static ModuleAdName MODULE_AD_NAME = null;
    /**
     * Returned by the three getters until setAppDefaults replaces all three together.
     */
    private static String APPLICATION_ID = "com.monti.lib";
    private static int VERSION_CODE = 67;
    private static String VERSION_NAME = "1.0.67";

    public static int NO_SIZE = -1;


    private static boolean sIsAdButtonWithAnimation = false;
    private static int sAdInstallButtonColor = 0xFF42C662;

    private static String AGENT_APPKEY = "YOUR_AGENT_APP_KEY";

    public static void setProductName(String product) {
        PRODUCT_NAME = product;
    }

    public static String getProductName() {
        return PRODUCT_NAME ;
    }

    /**
     * Sets the id, version code and version name in one call; there are no separate setters for
     * them.
     */
    public static void setAppDefaults(String applicationId, int versionCode, String versionName) {
        APPLICATION_ID = applicationId;
        VERSION_CODE = versionCode;
        VERSION_NAME = versionName;
    }

    public static String getApplicationId() {
        return APPLICATION_ID;
    }

    public static int getVersionCode() {
        return VERSION_CODE;
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

    public static String getAdmobNativeIdDetailedView() {
        return DETAIL_AD_ADMOB_NATIVE_ID;
    }

    /**
     * Stores one detail-view id and clears the shared detail callback; the id list set by the list
     * overloads is left as it was, so both can be set at once.
     */
    public static void setAdmobNativeIdDetailedView(String adId) {
        DETAIL_AD_ADMOB_NATIVE_ID = adId;
        DETAIL_AD_CALLBACK = null;
    }

    /**
     * Same as the one-argument form but stores the given callback, replacing any callback set by a
     * list overload, because all detail setters write DETAIL_AD_CALLBACK.
     */
    public static void setAdmobNativeIdDetailedView(String adId, @Nullable MADAdLoaderCallback callback) {
        DETAIL_AD_ADMOB_NATIVE_ID = adId;
        DETAIL_AD_CALLBACK = callback;
    }

    public static List<AdWrapper> getDetailAdmobNativeIdList() {
        return DETAIL_AD_ADMOB_NATIVE_ID_LIST;
    }

    public static void setAdmobNativeLauncherAdId(@Nullable String adId) {
        mAdmobNativeAdIdLauncher = adId;
    }

    public static String getAdmobNativeLauncherAdId() {
        return mAdmobNativeAdIdLauncher;
    }

    public static void setAdmobNativeIdDetailedView(@Nullable List<String> adIds) {
        // Each id becomes a native ad wrapper. Passes a null callback, so this call clears
        // DETAIL_AD_CALLBACK as well.
        List<AdWrapper> wrappers = null;
        if (adIds != null) {
            wrappers = new ArrayList<>();
            for (String adId : adIds) wrappers.add(new AdWrapper(adId));
        }
        setAdmobNativeIdDetailedView(wrappers, null);
    }

    /**
     * Stores the list and the callback as given; a null list makes getDetailAdmobNativeIdList
     * return null.
     */
    public static void setAdmobNativeIdDetailedView(@Nullable List<AdWrapper> adIds
            , @Nullable MADAdLoaderCallback callback) {
        DETAIL_AD_ADMOB_NATIVE_ID_LIST = adIds;
        DETAIL_AD_CALLBACK = callback;
    }

    public static ModuleAdName getDetailViewModuleAd() {
        return MODULE_AD_NAME;
    }

    public static void setDetailViewUseModuleAd(ModuleAdName moduleAdName) {
        MODULE_AD_NAME = moduleAdName;
    }

    /*
     * internal param for callback
     */
    @Nullable
    private static MADAdLoaderCallback DETAIL_AD_CALLBACK = null;

    /**
     * Returns the callback from the most recent detail setter; the setters that take no callback
     * leave this field null.
     */
    @NonNull
    public static MADAdLoaderCallback getDetailAdMobCallback() {
        return DETAIL_AD_CALLBACK;
    }

    public static String getAdmobNativeIdLauncher() {
        return ADMOB_NATIVE_LAUNCHER_ID;
    }

    public static String getAdmobSplashInsDefaultAdId() {
        return ADMOB_SPLASH_INS_DEFAULT_AD_ID;
    }

    public static void setAdmobSplashInsDefaultAdId(@Nullable String adId) {
        ADMOB_SPLASH_INS_DEFAULT_AD_ID = adId;
    }

    public static String getAdmobInterstitialLauncherAdId() {
        return ADMOB_INTERSTITIAL_LAUNCHER_AD_ID;
    }

    public static void setAdmobNativeIdLauncher(String adId) {
        ADMOB_NATIVE_LAUNCHER_ID = adId;
    }

    public static String getAdmobInsDefault() {
        return ADMOB_SPLASH_INS_DEFAULT;
    }

    public static void setAdmobInsDefault(String adId) {
        ADMOB_SPLASH_INS_DEFAULT = adId;
    }

    public static int getAppIconRes() {
        return ICON;
    }

    public static void setAppIconRes(int icRes) {
        ICON = icRes;
    }

    public static boolean getReportReferrerAndUtmSource() {
        return REPORT_REFERRER_AND_UTM_SOURCE;
    }

    public static void setReportReferrerAndUtmSource(boolean needReport) {
        REPORT_REFERRER_AND_UTM_SOURCE = needReport;
    }

    public static boolean getShouldShowAuthor() {
        return sShouldShowAuthor;
    }

    public static void setShouldShowAuthor(boolean shouldShowAuthor) {
        sShouldShowAuthor = shouldShowAuthor;
    }

    public static boolean getAdButtonWithAnimation() {
        return sIsAdButtonWithAnimation;
    }

    public static void setAdButtonWithAnimation(boolean enableAnimation) {
        sIsAdButtonWithAnimation = enableAnimation;
    }

    public static int getAdInstallButtonColor() {
        return sAdInstallButtonColor;
    }

    public static void setAdInstallButtonColor(int install_ad_color) {
        sAdInstallButtonColor = install_ad_color;
    }

    public static String getAgentAppKey() {
        return AGENT_APPKEY;
    }

    public static void setAgentAppKey(String appkey) {
        AGENT_APPKEY = appkey;
    }

    /*
     * Detail page lifecycle listener, held weakly
     */
    @Nullable
    private static WeakReference<BaseDetailActivity.LifecycleListener> sDetailLifecycleListener;

    /**
     * Wraps the listener weakly, so the caller must keep its own strong reference, or get can
     * return null once the listener is collected.
     */
    public static void setDetailLifecycleListener(@NonNull BaseDetailActivity.LifecycleListener listener) {
        sDetailLifecycleListener = new WeakReference<BaseDetailActivity.LifecycleListener>(listener);
    }

    @Nullable
    public static BaseDetailActivity.LifecycleListener getDetailLifecycleListener() {
        // Null if the listener was never set, has been released, or has been collected.
        return sDetailLifecycleListener == null ? null : sDetailLifecycleListener.get();
    }

    /**
     * Drops only the reference held here; the listener object itself is not touched.
     */
    public static void releaseDetailLifecycleListener() {
        sDetailLifecycleListener = null;
    }
    /**
     * The listener is kept after an event fires and is not released automatically; release it when no longer needed.
     */
    @Nullable
    private static WeakReference<BaseDetailActivity.ClickEventListener> sDetailClickEventListener;
    /**
     * A null listener is stored as a weak reference to null, so the getter returns null, just as
     * after a release.
     */
    public static void setDetailClickEventListener(@Nullable BaseDetailActivity.ClickEventListener listener) {
        sDetailClickEventListener = new WeakReference<BaseDetailActivity.ClickEventListener>(listener);
    }
    @Nullable
    public static BaseDetailActivity.ClickEventListener getDetailClickEventListener() {
        return sDetailClickEventListener == null ? null : sDetailClickEventListener.get();
    }
    public static void releaseDetailClickEventListener() {
        sDetailClickEventListener = null;
    }

    // width and height of a recommended item
    public static void setRecommendSize(int width, int height) {
        // Both values are stored as given, without validation.
        RECOMMEND_ITEM_WIDTH = width;
        RECOMMEND_ITEM_HEIGHT = height;
    }

    public static int getRecommendItemWidth() {
        return RECOMMEND_ITEM_WIDTH;
    }

    public static int getRecommendItemHeight() {
        return RECOMMEND_ITEM_HEIGHT;
    }
    /*
     * activity transition
     */
    private static boolean sEnableActivityTransition = false;
    public static boolean isEnableActivityTransition() {
        return sEnableActivityTransition;
    }
    public static void setEnableActivityTransition(boolean enable) {
        sEnableActivityTransition = enable;
    }

    /**
     * Updates only the non-null arguments. For example, setAdText(null, 14f, null) changes the
     * text size and keeps any earlier colour and background. This method cannot reset a value back
     * to null.
     */
    public static void setAdText(
            @ColorInt @Nullable Integer textColorInt
            , @Nullable Float textSize
            , @Nullable Integer backgroundResId) {
        if (textColorInt != null) {
            sAdTextColor = textColorInt;
        }
        if (textSize != null) {
            sAdTextSize = textSize;
        }
        if (backgroundResId != null) {
            sAdBgResId = backgroundResId;
        }
    }
    public static Integer getAdTextColor() {
        return sAdTextColor;
    }
    public static Float getAdTextSize() {
        return sAdTextSize;
    }
    public static Integer getAdTextBgResId() {
        return sAdBgResId;
    }
    /*
     * Whether the detail page shows the ad label
     */
    private static boolean sShowAdLabelInDetail;
    public static void setShowAdLabelInDetail(boolean show) {
        sShowAdLabelInDetail = show;
    }
    public static boolean getShowAdLabelInDetail() {
        return sShowAdLabelInDetail;
    }
    // debug const
    private static boolean sIsDebug = false;
    /**
     * Writes sIsDebug only; getIsDebug still reports IS_DEBUG.
     */
    public static void setDebug(boolean isDebug) {
        sIsDebug = isDebug;
    }
    public static boolean isDebug() {
        return sIsDebug;
    }

    public static void setIsDebug(boolean isDebug) {
        IS_DEBUG = isDebug;
    }
    public static boolean getIsDebug() {
        return IS_DEBUG;
    }

    public static void setIsOEM(boolean oem) {
        IS_OEM = oem;
    }

    public static boolean getIsOEM() {
        return IS_OEM;
    }

    /**
     * Turning ads off also calls releaseAll on the MADAdController singleton; turning them back on
     * only sets the flag.
     */
    public static void setAdEnabled(boolean enabled) {
        mAdEnabled = enabled;
        if (!enabled) {
            MADAdController.getInstance().releaseAll();
        }
    }

    public static boolean getAdEnabled() {
        return mAdEnabled;
    }
}
