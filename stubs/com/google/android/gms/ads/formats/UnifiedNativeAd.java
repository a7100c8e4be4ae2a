// Stand-in for Google Mobile Ads' UnifiedNativeAd: a native ad's assets (headline, body, call to
// action, icon). No ad server exists here, so an instance only reaches the app when a test builds
// one with its own values and hands it to AdLoader.fillNextLoad.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final NativeAd.Image icon;
    private boolean destroyed;

    /** For tests that fill a load through AdLoader.fillNextLoad; icon may be null. */
    public UnifiedNativeAd(String headline, String body, String callToAction, NativeAd.Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    /**
     * Only sets a flag; unlike the SDK's destroy, which frees the ad's resources, the getters
     * still return the assets.
     */
    public void destroy() {
        destroyed = true;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
