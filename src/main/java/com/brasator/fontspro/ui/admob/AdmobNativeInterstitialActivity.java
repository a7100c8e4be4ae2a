/*
 * Supplies the ad id and branding to the native-ad interstitial screen. Callers start it through
 * getNewIntent, and onCreate reads the ad id from the intent. The base classes then call getAdId
 * to fetch the ad, and getDisplayString and getDisplayIconId to fill the brand name and icon from
 * MADConfig.
 */
package com.brasator.fontspro.ui.admob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasator.fontspro.ui.admob.ad.MADAdmobBrandInterstitialActivity;
import com.brasator.fontspro.utils.FLog;
import com.brasator.fontspro.utils.adutils.MADConfig;

public class AdmobNativeInterstitialActivity extends MADAdmobBrandInterstitialActivity {

    private static final String TAG = AdmobNativeInterstitialActivity.class.getSimpleName();
    private static final String EXTRA_AD_ID = "EXTRA_AD_ID";
    private String mAdId = null;

    /**
     * Only the ad id is added; unless the caller also adds a launchPackage extra, the screen
     * simply finishes when it is dismissed.
     */
    public static Intent getNewIntent(@NonNull Context context, @NonNull String adId) {
        Intent intent = new Intent(context, AdmobNativeInterstitialActivity.class);
        intent.putExtra(EXTRA_AD_ID, adId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            mAdId = intent.getStringExtra(EXTRA_AD_ID);
            FLog.e("AdmobNativeInterstitialActivity:::onCreate"+ mAdId);
        }
        // The ad id is read before super.onCreate because the parent's onCreate calls getAdId to
        // look up the ad; a missing extra leaves it null.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        FLog.e("AdmobNativeInterstitialActivity:::onResume");
    }




    @Override
    public String getAdId() {
        return mAdId;
    }

    @Override
    public String getDisplayString() {
        FLog.d("getDisplayIconId()::: "+MADConfig.getProductName());
        return MADConfig.getProductName();
    }

    @Override
    public int getDisplayIconId() {
        FLog.d("getDisplayString::: "+MADConfig.getAppIconRes());
        return MADConfig.getAppIconRes();
    }
}
