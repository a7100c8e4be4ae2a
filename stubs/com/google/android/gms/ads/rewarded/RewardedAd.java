// Stand-in for Google Mobile Ads' RewardedAd. There is no ad server: loadAd ends, posted on the
// main looper, in onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL), isLoaded() stays false
// and show() reports onRewardedAdFailedToShow; no reward is ever earned on its own. Only a test's
// own calls to fillNextLoad() (one load succeeds) and earnRewardOnNextShow(type, amount) (the next
// show of a loaded ad earns that one reward) drive the success path.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class RewardedAd {
    private static final AtomicBoolean sFillNextLoad = new AtomicBoolean();
    private static final AtomicReference<RewardItem> sNextReward = new AtomicReference<>();

    private volatile boolean loaded;

    /**
     * Both arguments are ignored, where the SDK loads from the given ad unit id.
     */
    public RewardedAd(Context context, String adUnitId) {
    }

    /** TEST ONLY (production code never calls this): the next loadAd of any RewardedAd succeeds. */
    public static void fillNextLoad() {
        sFillNextLoad.set(true);
    }

    /**
     * TEST ONLY (production code never calls this): the next show of a loaded RewardedAd earns
     * one reward of this type and amount before it closes.
     */
    public static void earnRewardOnNextShow(final String type, final int amount) {
        sNextReward.set(new RewardItem() {
            @Override
            public String getType() {
                return type;
            }

            @Override
            public int getAmount() {
                return amount;
            }
        });
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sFillNextLoad.getAndSet(false)) {
                loaded = true;
                if (callback != null) callback.onRewardedAdLoaded();
            } else if (callback != null) {
                callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * A loaded ad is shown once: opened, the test's reward if one was set, closed (nothing is
     * drawn). Otherwise the show fails with ERROR_CODE_NOT_READY.
     */
    public void show(Activity activity, final RewardedAdCallback callback) {
        // Cleared before the posted callbacks run, so any later show fails with NOT_READY; the SDK
        // reports reuse of a shown ad with ERROR_CODE_AD_REUSED instead.
        final boolean wasLoaded = loaded;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!wasLoaded) {
                callback.onRewardedAdFailedToShow(RewardedAdCallback.ERROR_CODE_NOT_READY);
                return;
            }
            callback.onRewardedAdOpened();
            RewardItem reward = sNextReward.getAndSet(null);
            if (reward != null) {
                callback.onUserEarnedReward(reward);
            }
            callback.onRewardedAdClosed();
        });
    }
}
