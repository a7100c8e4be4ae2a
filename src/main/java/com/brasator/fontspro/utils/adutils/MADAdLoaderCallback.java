/*
 * Callback contract with one method per ad lifecycle event; a failure carries a String error.
 */
package com.brasator.fontspro.utils.adutils;

public interface MADAdLoaderCallback {
    void onAdLoaded();

    void onAdStart();

    void onAdClicked();

    void onAdLoadFailed(String error);

    void onAdClosed();

    void onAdOpened();

    void onAdImpression();
    void onAdLeftApplication();
}
