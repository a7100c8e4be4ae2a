/*
 * Process-wide singleton that prefetches the detail-view native ad shortly after it is asked to,
 * and keeps the loaded ad for later pickup. lazyLoadAdmobNativeAdmob posts a runnable to the main
 * thread that picks an id list or a single id from MADConfig. The list path runs a
 * LauncherAdLoader whose success callback copies the controller's cached ad into saveDetailAd,
 * which getSaveDetailAd returns. removeAdmobNativeAdRunnableCallbacks cancels the post if it has
 * not run yet.
 */
package com.brasator.fontspro.utils.adutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brasator.fontspro.app.FontsApp;
import com.brasator.fontspro.utils.adutils.ad.LauncherAdLoader;

import java.util.List;

public class AdsManager {

    private static AdsManager sInstance;

    private boolean isAdBlocked = false;

    /**
     * Last native ad stored by the list loader or by setSaveDetailAd; it is null until one of them
     * runs.
     */
    private Object saveDetailAd;

    private LauncherAdLoader mAdLoader;

    private Handler mHandler;

    private Runnable mAdmobNativeAdRunnable = new Runnable() {
        @Override
        public void run() {
            // Nothing loads when MADConfig already supplies a detail view module ad. Otherwise the
            // id list takes precedence over the single id.
            if (MADConfig.getDetailViewModuleAd() != null) return;
            if (MADConfig.getDetailAdmobNativeIdList() != null) {
                loadAdmobNativeAd(FontsApp.getInstance(), MADConfig.getDetailAdmobNativeIdList());
            } else {
                loadAdmobNativeAd(FontsApp.getInstance(), MADConfig.getAdmobNativeIdDetailedView());
            }
        }
    };

    private AdsManager(Context context) {
        isAdBlocked = false;
    }

    /**
     * The context is only passed to the constructor on the first call; later calls return the
     * existing instance whatever context they pass.
     */
    public static AdsManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AdsManager.class) {
                if (sInstance == null) {
                    sInstance = new AdsManager(context);
                }
            }
        }
        return sInstance;
    }


    // region getter/setter

    public boolean isAdMobInited() {
        return FontMADApp.isAdMobAdInited();
    }

    public boolean shouldBlockAds() {
        return isAdBlocked;
    }

    // endregion


    // region Load Admob AD
    private void loadAdmobNativeAd(Context context, String id) {
        if (!AdsManager.getInstance(FontsApp.getInstance()).isAdMobInited()) return;
        if (TextUtils.isEmpty(id)) return;
        MADAdController.getInstance().preLoadAdmobUnifiedNativeAd(context, id);
    }

    private void loadAdmobNativeAd(Context context, List<AdWrapper> listAdType) {
        if (!AdsManager.getInstance(FontsApp.getInstance()).isAdMobInited()) return;
        if (listAdType == null || listAdType.size() == 0) return;

        // Each call replaces mAdLoader, so only the latest loader stays referenced here.
        mAdLoader = new LauncherAdLoader(listAdType);

        mAdLoader.setLauncherAdLoaderCallback(new LauncherAdLoader.LauncherAdLoaderCallback() {

            @Override
            public void startLoading(@Nullable AdWrapper adType, @Nullable MADAdController.AdLoadCallBack callBack) {


            }

            @Override
            public void onSuccess(@Nullable Object o, @Nullable AdWrapper adType) {

                if (adType == null) return;

                // The callback's own object is ignored; the ad is read from the controller's cache
                // by id, and only when the controller reports it as loaded.
                if (MADAdController.getInstance().isAdmobNativeAdLoaded(adType.adId)) {
                    saveDetailAd = MADAdController.getInstance().getAdmobUnifiedAd(adType.adId);
                }

            }

            @Override
            public void onFail(String error) {

            }

        });

        mAdLoader.loadAd();
    }

    public void lazyLoadAdmobNativeAdmob() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // Each call posts the same runnable again after 100 ms, so two calls before the first run
        // make it run twice.
        mHandler.postDelayed(mAdmobNativeAdRunnable, 100);
    }

    public void removeAdmobNativeAdRunnableCallbacks() {
        if (mHandler == null) return;
        mHandler.removeCallbacks(mAdmobNativeAdRunnable);
    }
    // endregion

    public Object getSaveDetailAd() {
        return saveDetailAd;
    }

    public void setSaveDetailAd(Object saveDetailAd) {
        this.saveDetailAd = saveDetailAd;
    }


    private long savedFragmentAdsStartTime = 0L;

    public long getSavedFragmentAdsStartTime() {
        return savedFragmentAdsStartTime;
    }

    /**
     * Matching is a case-insensitive substring test: "Best Keyboard Themes" gives true, and null
     * gives false.
     */
    public boolean isForbiddenTitle(String title) {
        if (title == null) return false;
        return title.toLowerCase().contains("keyboard");
    }

}
