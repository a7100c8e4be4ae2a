/*
 * Ad listener that forwards each AdMob lifecycle callback to the base AdListener and then logs it
 * through FLog.e. Every message is prefixed with id and TAG, so log lines from several ads can be
 * told apart. Both fields are public and have setters, so they can be filled in after the
 * no-argument constructor runs. If they are left unset, Java string concatenation prints them as
 * "null".
 */
package com.brasator.fontspro.utils.adutils;

import com.google.android.gms.ads.AdListener;
import com.brasator.fontspro.utils.FLog;

public class AdEventListener extends AdListener {

    /**
     * Leading part of every log line for this listener; it may be null.
     */
    public String id;
    public String TAG;


    public AdEventListener() {
    }

    public AdEventListener(String id, String TAG) {
        this.id = id;
        this.TAG = TAG;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTAG() {
        return TAG;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        FLog.e(id + "::" + TAG + "::onAdClosed：：关闭");
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        FLog.e(id + "::" + TAG + "::onAdFailedToLoad：：加载失败");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        FLog.e(id + "::" + TAG + "::onAdLeftApplication：：");
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        FLog.e(id + "::" + TAG + "::onAdOpened：：打开");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        FLog.e(id + "::" + TAG + "::onAdLoaded：：加载");
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        FLog.e(id + "::" + TAG + "::onAdClicked：：点击");
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        FLog.e(id + "::" + TAG + "::onAdImpression：：SHOW");
    }

    public void onAdStart() {
        super.onAdClicked();
        FLog.e(id + "::" + TAG + "::onAdStart：：开始");
    }
}
