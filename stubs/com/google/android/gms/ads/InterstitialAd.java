// Stand-in for Google Mobile Ads' InterstitialAd: nothing loads it in the stand-in, so it is never
// loaded.
package com.google.android.gms.ads;

public class InterstitialAd {
    private AdListener adListener;

    /** No interstitial is ever loaded by the stand-in. */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Stored only; unlike the SDK, no load ever calls it.
     */
    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }
}
