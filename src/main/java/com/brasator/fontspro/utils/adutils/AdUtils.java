/*
 * Static helpers that send AdMob requests, drive LauncherAdLoader chains of native or app-open
 * ads, and bind a loaded UnifiedNativeAd to its layout views. The loadAdMobAd overloads check
 * isAdBlocked first and then FontMADApp's init flag before building a request. The loader
 * factories wrap the caller's callback: for each entry they start the matching SDK load, then
 * relay startLoading, onSuccess and onFail to the caller. The small variant also inflates a card
 * and passes the result of wrapAdView to the caller. getAdSize turns a container's pixel width
 * into dp for an adaptive banner.
 */
package com.brasator.fontspro.utils.adutils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.brasator.fontspro.R;
import com.brasator.fontspro.app.FontsApp;
import com.brasator.fontspro.utils.FLog;
import com.brasator.fontspro.utils.adutils.ad.LauncherAdLoader;

import java.util.List;

public class AdUtils {


    private static final String TAG = "AdUtils";
    public static final String ACTION_AD_LOADED = "ad_loaded";
    public static final String ACTION_AD_FAILED_TO_LOAD = "ad_failed_to_load";
    private static String adId;
    /**
     * When true, every loadAdMobAd overload returns before building a request.
     */
    private static boolean isAdBlocked = false;


    /**
     * Builds a new AdLoader from builderSource and sends the request with a color_bg extra for the
     * AdMob adapter. When blocked or not initialised it returns silently, so no callback reaches
     * the builder's listeners.
     */
    public static void loadAdMobAd(@NonNull AdLoader.Builder builderSource, @NonNull PublisherAdRequest.Builder builder, boolean canRequestAds, boolean isEEARegion) {

        if (isAdBlocked){
           return;
        }

        if (!FontMADApp.isAdMobAdInited()) return;
        Bundle extras = new Bundle();
        extras.putString("color_bg", "FFFFFF");

        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);


        // build() creates a fresh AdLoader on each call, so the loader itself is not kept
        // anywhere.
        builderSource.build().loadAd(builder.build());

    }


    /**
     * Returns true only when a request was sent. When it skips, it still notifies the view's
     * listener so code waiting on callbacks gets an answer: onAdClosed if blocked,
     * onAdFailedToLoad(ERROR_CODE_NO_FILL) if the SDK is not initialised.
     */
    public static boolean loadAdMobAd(@NonNull PublisherAdView publisherAdView, @NonNull PublisherAdRequest.Builder builder, boolean canRequestAds, boolean isEEARegion) {
        // The checks run in this order, so a blocked view reports onAdClosed even when the SDK is
        // also uninitialised.
        if (isAdBlocked) {
            if (publisherAdView.getAdListener() != null) publisherAdView.getAdListener().onAdClosed();
            return false;
        }
        if (!FontMADApp.isAdMobAdInited()) {
            if (publisherAdView.getAdListener() != null)
                publisherAdView.getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            return false;
        }

        Bundle extras = new Bundle();
        extras.putString("color_bg", "FFFFFF");

        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        publisherAdView.loadAd(builder.build());
        return true;
    }


    /**
     * Uses a plain AdRequest without the color_bg extra, unlike the two overloads above. Returns
     * true only when a request was sent.
     */
    public static boolean loadAdMobAd(@NonNull AdLoader.Builder builderSource, boolean isEEARegion) {
        if (isAdBlocked){
            return false;
        }
        if (!FontMADApp.isAdMobAdInited()) return false;
        AdRequest.Builder builder = new AdRequest.Builder();

        builderSource.build().loadAd(builder.build());


        return true;
    }

    public static void onRewardedAdFailedToShow(int errorCode, String errorMsg) {

    }

    public static void onRewardedAdFailedToLoad(int errorCode, String errorMsg) {

    }


    /**
     * Creates a loader over listAdType and installs a callback that starts the real native load
     * for each entry it is handed. It then starts loading immediately, so the returned loader is
     * already running. The context argument is not used; loads go through the FontsApp instance
     * instead.
     */
    public static LauncherAdLoader getUnifiedAdLoaderInstances(Context context, LauncherAdLoader.LauncherAdLoaderEventCallback listener, List<AdWrapper> listAdType) {
        FLog.e("onPostCreate::getAdLoaderInstances::" + System.currentTimeMillis());

        LauncherAdLoader launcherAdLoader = new LauncherAdLoader(listAdType);

        launcherAdLoader.setLauncherAdLoaderCallback(new LauncherAdLoader.LauncherAdLoaderEventCallback() {

            @Override
            public void startLoading(@Nullable AdWrapper adType, @Nullable MADAdController.AdLoadCallBack callBack) {
                FLog.e("onPostCreate::startLoading::" + adType + "::adId:: ");

                // The base callback runs before anything else, including for null or empty
                // entries.
                super.startLoading(adType, callBack);

                // For a null entry or an empty adId the method returns early, so
                // listener.startLoading is not called for that entry.
                if (adType == null) return;

                String adId = adType.adId;
                String adTypeStr = adType.type;

                if (TextUtils.isEmpty(adId)) return;

                // Only native entries trigger a load here; other types are reported to listener
                // but never requested.
                if (adTypeStr.equals(AdWrapper.AD_TYPE_ADMOB_NATIVE_AD)) {
                    MADAdController.getInstance().loadUnifiedAdmobNativeAd(FontsApp.getInstance(), adId, callBack, false,3);
                }
                // The caller hears about the entry after the load request was issued, and gets the
                // same callBack that the controller reports to.
                listener.startLoading(adType, callBack);
            }

            @Override
            public void onSuccess(@Nullable Object adView, @Nullable AdWrapper adType) {
                super.onSuccess(adView, adType);

                FLog.e("onPostCreate::onSuccess::" + adView + " :: " + adType);

                // The raw ad object is passed through unchanged, unlike the small variant, which
                // wraps it in a view first.
                listener.onSuccess(adView, adType);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                FLog.e("onPostCreate::onFail::" + error);
                listener.onFail(error);
            }
        });

        launcherAdLoader.loadAd();

        return launcherAdLoader;
    }


    /**
     * Same flow as getUnifiedAdLoaderInstances, but it also handles app-open entries, and on
     * success it hands the caller a populated small native-ad view instead of the raw ad.
     */
    public static LauncherAdLoader getSmallUnifiedAdLoaderInstances(Context mActivity, LauncherAdLoader.LauncherAdLoaderEventCallback listener, List<AdWrapper> listAdType) {
        FLog.e("onPostCreate::getAdLoaderInstances::" + System.currentTimeMillis());

        LauncherAdLoader launcherAdLoader = new LauncherAdLoader(listAdType);

        launcherAdLoader.setLauncherAdLoaderCallback(new LauncherAdLoader.LauncherAdLoaderEventCallback() {

            @Override
            public void startLoading(@Nullable AdWrapper adType, @Nullable MADAdController.AdLoadCallBack callBack) {
                FLog.e("onPostCreate::startLoading::" + adType + "::adId:: ");
                super.startLoading(adType, callBack);
                if (adType == null) return;
                String adId = adType.adId;
                String adTypeStr = adType.type;

                if (TextUtils.isEmpty(adId)) return;

                if (adTypeStr.equals(AdWrapper.AD_TYPE_ADMOB_APP_OPEN_AD)) {
                    // App-open fetches use the supplied context, while native loads use the
                    // FontsApp instance.
                    FontsApp.sAdPrefetcher.fetchAd(mActivity,adId,callBack);
                } else if (adTypeStr.equals(AdWrapper.AD_TYPE_ADMOB_NATIVE_AD)) {
                    MADAdController.getInstance().loadUnifiedAdmobNativeAd(FontsApp.getInstance(), adId, callBack, false,3);
                }
                listener.startLoading(adType, callBack);
            }

            @Override
            public void onSuccess(@Nullable Object o, @Nullable AdWrapper adType) {
                super.onSuccess(o, adType);

                FLog.e("onPostCreate::onSuccess::" + o + " :: " + adType);


                // When adType is null the caller gets no onSuccess at all for this result.
                if (adType == null) return;

                // A new card is inflated for each success with no parent, so the caller must
                // attach the delivered view itself.
                CardView detailAdView = (CardView) View.inflate(mActivity,R.layout.item_ad_mob_small,null);
                UnifiedNativeAdView unifiedNativeAdView = detailAdView.findViewById(R.id.UnifiedNativeAdView);
                View empty = detailAdView.findViewById(R.id.empty_view);
                // The placeholder is hidden because the ad content is about to fill the card.
                empty.setVisibility(View.GONE);
                // The caller receives the UnifiedNativeAdView, which is still a child of
                // detailAdView. The object o is cast to UnifiedNativeAd. If wrapAdView throws, the
                // caller receives null as the view.
                listener.onSuccess(wrapAdView(detailAdView.getContext(), (UnifiedNativeAd) o, unifiedNativeAdView), adType);


            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                FLog.e("onPostCreate::onFail::" + error);
                listener.onFail(error);
            }
        });

        launcherAdLoader.loadAd();


        return launcherAdLoader;
    }


    /**
     * Registers the asset views on adView, fills them from nativeAd and returns adView. Any
     * exception is printed and null is returned instead.
     */
    public static View wrapAdView(Context c, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        try {
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Looks up the title, subtitle, icon and button by id. A missing id gives null, which
            // makes a later call throw, so this method returns null.
            AdView detailView = new AdView(adView);

            // The asset views are registered before setNativeAd so that the SDK can bind clicks
            // and impressions to them.
            adView.setCallToActionView(detailView.action);
            adView.setHeadlineView(detailView.title);
            adView.setBodyView(detailView.subtitle);
            adView.setIconView(detailView.icon);

            // With no icon asset, the icon view keeps whatever image the layout gave it.
            if (nativeAd.getIcon() != null) {
                Glide.with(detailView.icon.getContext())
                        .load(nativeAd.getIcon().getUri())
                        .centerCrop()
                        .into(detailView.icon);
            }

            detailView.title.setText(nativeAd.getHeadline());
            detailView.action.setText(nativeAd.getCallToAction());
            detailView.subtitle.setText(nativeAd.getBody());
            adView.setBackgroundResource(R.color.white);
            // This call comes last, after every asset view has been registered and filled.
            adView.setNativeAd(nativeAd);
            return adView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AdSize getAdSize(Activity activity, View adContainerView) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();
        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are converted to dp and truncated. For example, 1080 px at density 2.75 gives
        // 392.7, which becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }


    /**
     * Holder for the views of a native-ad layout; the constructor leaves ad_media and cover null.
     */
    public static class AdView {
        public AppCompatTextView title;
        public AppCompatTextView subtitle;
        public AppCompatImageView icon;
        public AppCompatButton action;
        public MediaView ad_media;
        public AppCompatImageView cover;

        public AdView(View cardView) {
            title = cardView.findViewById(R.id.ad_title);
            subtitle = cardView.findViewById(R.id.ad_desc);
            action = cardView.findViewById(R.id.ad_button);
            icon = cardView.findViewById(R.id.ad_icon);

        }
    }


}
