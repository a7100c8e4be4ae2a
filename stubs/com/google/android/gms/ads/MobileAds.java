// Stand-in for Google Mobile Ads' MobileAds: initialize reports, on the main looper, a status with
// no mediation adapters (none exist here); the rewarded video ad is one per process.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Collections;
import java.util.Map;

public final class MobileAds {
    private static RewardedVideoAd sRewardedVideoAd;

    private MobileAds() {
    }

    /**
     * Unlike the SDK, which starts up with the context, nothing is set up here; only the listener,
     * if any, is posted.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        final Map<String, AdapterStatus> adapters = Collections.emptyMap();
        final InitializationStatus status = () -> adapters;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (sRewardedVideoAd == null) {
            sRewardedVideoAd = new RewardedVideoAd();
        }
        return sRewardedVideoAd;
    }
}
