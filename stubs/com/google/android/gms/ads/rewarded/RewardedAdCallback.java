// Stand-in for Google Mobile Ads' RewardedAdCallback: the events of showing a rewarded ad.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    /** The ad was not loaded, or was already shown, when show was called. */
    public static final int ERROR_CODE_NOT_READY = 2;

    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
