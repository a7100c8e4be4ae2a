/*
 * Wraps the Mobile Ads AdLoader: fetchAd builds a loader for the given ad unit, asks it for
 * unified native ads and sends one request, routing success and failure to the caller's
 * AdLoadCallBack.
 */
package com.brasator.fontspro.utils.adutils.ad;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.brasator.fontspro.utils.adutils.MADAdController;

/**
 * Loads the native ad of one ad unit ahead of its display. Each fetch ends in exactly one call on
 * the callback: AdLoaded with the UnifiedNativeAd, or AdFailed with the SDK's error code.
 */
public class AdPrefetcher {

    public void fetchAd(@NonNull Context context, @NonNull String adId,
                        @NonNull final MADAdController.AdLoadCallBack callBack) {
        // A new loader is built on each call, so several fetches can run at once, and keeping them
        // to one is up to the caller.
        AdLoader adLoader = new AdLoader.Builder(context, adId)
                .forUnifiedNativeAd(callBack::AdLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        callBack.AdFailed("admob has Failed, errorCode: " + errorCode);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
