// Stand-in for Google Mobile Ads' AdLoader: loads native ads for the listeners given to its
// Builder. There is no ad server: every load ends, posted on the main looper as the real SDK
// does, in AdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL). Only a test's own call to
// fillNextLoad(ad) makes the one next load deliver that ad instead.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.concurrent.atomic.AtomicReference;

public final class AdLoader {
    private static final AtomicReference<UnifiedNativeAd> sNextFill = new AtomicReference<>();

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedNativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.unifiedNativeAdListener = builder.unifiedNativeAdListener;
        this.adListener = builder.adListener;
    }

    /**
     * TEST ONLY (production code never calls this): the next load of a loader built with
     * forUnifiedNativeAd delivers {@code ad} to its listener instead of failing. One load only.
     */
    public static void fillNextLoad(UnifiedNativeAd ad) {
        sNextFill.set(ad);
    }

    public void loadAd(AdRequest request) {
        deliver();
    }

    public void loadAd(PublisherAdRequest request) {
        deliver();
    }

    private void deliver() {
        new Handler(Looper.getMainLooper()).post(() -> {
            UnifiedNativeAd ad = unifiedNativeAdListener != null ? sNextFill.getAndSet(null) : null;
            if (ad != null) {
                unifiedNativeAdListener.onUnifiedNativeAdLoaded(ad);
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public static final class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedNativeAdListener;
        private AdListener adListener;

        /**
         * The context and ad unit id are dropped, while the SDK sends the unit id with each
         * request.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.unifiedNativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are dropped, while the SDK applies them to the native ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
