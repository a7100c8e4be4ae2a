// Stand-in for Google Mobile Ads' legacy RewardedVideoAd: the per-process instance MobileAds hands
// out. The app only keeps it; nothing is loaded or rewarded through it.
package com.google.android.gms.ads.reward;

public final class RewardedVideoAd {
    /** Created by MobileAds.getRewardedVideoAdInstance only. */
    public RewardedVideoAd() {
    }
}
