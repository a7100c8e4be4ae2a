/*
 * Keeps one prefetched native ad and shows it in a full-screen dialog over the activity last
 * started or resumed. Lifecycle callbacks, registered in the constructor, track that activity.
 * showAdIfAvailable consumes the stored ad, and fetchAd refills it after each show or missed
 * request. FontsApp.sIsShowingAd is shared state: while the dialog is up it is set, and further
 * show requests return at once.
 */
package com.brasator.fontspro.utils.adutils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.brasator.fontspro.app.FontsApp;

/**
 * The app-open ad: an ad of the launcher ad unit, fetched through FontsApp.sAdPrefetcher and shown
 * full screen over the resumed activity. A show request without a loaded ad only starts a fetch,
 * and the caller's callback hears nothing; the callers then go on without an ad.
 */
public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {

    @NonNull
    private final Application mApplication;
    @Nullable
    private Activity mCurrentActivity;
    @Nullable
    private UnifiedNativeAd mAppOpenAd;
    /**
     * True from the start of a fetch until its callback arrives, whether the fetch succeeds or
     * fails.
     */
    private boolean mIsLoadingAd = false;

    public AppOpenAdManager(@NonNull Application application) {
        mApplication = application;
        // Only activities started or resumed after this call are tracked. Until then
        // mCurrentActivity stays null, and a show request only fetches.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void showAdIfAvailable() {
        // An empty callback, for callers that need no notice when the ad is shown or dismissed.
        showAdIfAvailable(new FullScreenContentCallback() {
        });
    }

    /**
     * Shows the loaded ad once: onAdShowedFullScreenContent when it is up, and
     * onAdDismissedFullScreenContent when the user closes it with Back.
     */
    public void showAdIfAvailable(@NonNull final FullScreenContentCallback callback) {
        if (FontsApp.sIsShowingAd) {
            return;
        }
        final UnifiedNativeAd ad = mAppOpenAd;
        final Activity activity = mCurrentActivity;
        if (ad == null || activity == null || activity.isFinishing()) {
            fetchAd();
            return;
        }
        // Cleared before use so the same ad is never shown twice. From here this method owns the
        // ad and destroys it when the view cannot be made or when the dialog closes.
        mAppOpenAd = null;
        View adView = MADAdController.getInstance().wrapUnifiedAdView(activity, ad);
        if (adView == null) {
            ad.destroy();
            fetchAd();
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(adView);
        // Dismissal undoes the show in order: it clears the shared flag, destroys the ad, tells
        // the caller, then fetches the next ad, which fetchAd allows now that mAppOpenAd is null.
        dialog.setOnDismissListener(d -> {
            FontsApp.sIsShowingAd = false;
            ad.destroy();
            callback.onAdDismissedFullScreenContent();
            fetchAd();
        });
        // Set before show, so a request that arrives while the dialog opens is turned away.
        FontsApp.sIsShowingAd = true;
        dialog.show();
        callback.onAdShowedFullScreenContent();
    }

    /**
     * One fetch at a time, and none while an ad is waiting to be shown.
     */
    private void fetchAd() {
        if (mIsLoadingAd || mAppOpenAd != null || FontsApp.sAdPrefetcher == null) {
            return;
        }
        mIsLoadingAd = true;
        FontsApp.sAdPrefetcher.fetchAd(mApplication, MADConfig.getAdmobNativeLauncherAdId(),
                new MADAdController.AdLoadCallBack() {
                    @Override
                    public void AdLoaded(Object ad) {
                        super.AdLoaded(ad);
                        // The flag is cleared even when the loaded object is not a
                        // UnifiedNativeAd. That object is dropped, and the next request fetches
                        // again.
                        mIsLoadingAd = false;
                        if (ad instanceof UnifiedNativeAd) {
                            mAppOpenAd = (UnifiedNativeAd) ad;
                        }
                    }

                    @Override
                    public void AdFailed(String errorMessage) {
                        super.AdFailed(errorMessage);
                        mIsLoadingAd = false;
                    }
                });
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the tracked activity clears the field, so another activity's destruction leaves the
        // current one in place.
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }
}
