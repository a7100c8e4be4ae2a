// Stand-in for Google Mobile Ads' FullScreenContentCallback: the show/dismiss callbacks of a full
// screen ad. No full screen ad is ever shown by the stand-ins, so nothing calls them on its own.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
