/*
 * Shows a native ad full screen in a brand frame, using the ad that MADAdController holds for
 * getAdId. onCreate loads the layout and the ad. It then either shows the ad with a skip button
 * or, when no ad view can be built, hands off at once to launchActivityByIntent. finish releases
 * the native ad and sets RESULT_OK with getResultData before closing.
 */
package com.brasator.fontspro.ui.admob.ad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.brasator.fontspro.R;
import com.brasator.fontspro.utils.adutils.MADAdController;

public abstract class MADAdmobBrandInterstitialActivity extends MADBrandInterstitialActivity {

    private UnifiedNativeAd mNativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intentReady = getIntent();
        boolean showBrand = intentReady.getBooleanExtra(MADBrandInterstitialActivity.EXTRA_SHOW_BRAND,false);
        setContentView(R.layout.mad_activity_admob_brand_interstitial_acitivity);
        // Must be assigned before inflateView runs, because inflateView wraps this ad into the
        // container.
        mNativeAd = getUnifiedAd();

        // inflateView is evaluated first, so the brand text and icon are set even when there is no
        // ad; the skip button is wired only when both checks succeed.
        if (inflateView() && mNativeAd != null) {
            findViewById(R.id.brand).setVisibility(showBrand ? View.VISIBLE : View.GONE);
            findViewById(R.id.nativeAdSkip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                // By default onSkipClicked returns false, so skipping forwards to the launch
                // target, which also finishes this screen; a subclass that returns true just
                // closes it.
                if (onSkipClicked(getIntent())){
                    finish();
                }else {
                    launchActivityByIntent(getIntent());
                }
                }
            });
        } else {
            launchActivityByIntent(getIntent());
        }
    }

    public UnifiedNativeAd getUnifiedAd() {
        return MADAdController.getInstance().getAdmobUnifiedAd(getAdId());
    }

    @Override
    public boolean inflateView() {
        super.inflateView();
        FrameLayout container = findViewById(R.id.ad_container);
        View adView = MADAdController.getInstance().wrapUnifiedAdView(this, mNativeAd);
        if (adView != null) {
            container.removeAllViews();
            container.addView(adView);
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        finishNativeAd();
        setResult(RESULT_OK, getResultData());
        super.finish();
    }

    /**
     * Clearing the field means repeated finish calls, such as one from launchActivityByIntent and
     * another after onStop, destroy the ad only once.
     */
    private void finishNativeAd() {
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }
    }

    @Nullable
    public Intent getResultData() {
        return null;
    }
    public boolean onSkipClicked(Intent intent){
        return false;
    }
}
