/*
 * Singleton that requests AdMob unified native ads through an AdLoader, caches loaded ads per ad
 * unit id and tracks each unit's request state so duplicate requests are skipped. Callers either
 * preload, or load with an AdLoadCallBack. They later take the cached ad out with
 * getAdmobUnifiedAd and render it with wrapUnifiedAdView. Every cache is a TimerMap that hands
 * timed-out entries to OnPutTimesUp, which clears the unit's state and destroys banner-type views
 * on the main thread, then notifies an auto-destroy listener on a background HandlerThread.
 * Whenever MADConfig reports ads disabled, the load paths call releaseAll, which empties the
 * caches and the state map.
 */
package com.brasator.fontspro.utils.adutils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.brasator.fontspro.R;
import com.brasator.fontspro.app.FontsApp;
import com.brasator.fontspro.utils.FLog;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Implements TimesUpListener so each TimerMap built in the constructor can hand timed-out entries
 * back to OnPutTimesUp.
 */
public class MADAdController implements TimerMap.TimesUpListener<String> {
	public static final String TAG = "MADAdController";

	/**
	 * Notified on the worker HandlerThread after OnPutTimesUp has done its main-thread cleanup; it
	 * receives the expired unit id and the ad object, which for AdView and PublisherAdView has
	 * already been destroyed.
	 */
	public interface AdAutoDestroyedListener {
		@WorkerThread
		void OnAdAutoDestroyed(String adUnitId, Object ad);
	}

	/**
	 * Gives callers capitalized event methods that forward to the lowercase AdEventListener
	 * handlers. loadUnifiedAdmobNativeAd calls these as well as the inherited onAdLoaded and
	 * onAdStart; AdStart itself does nothing.
	 */
	public static class AdLoadCallBack extends AdEventListener {
		public AdLoadCallBack() {
		}

		public AdLoadCallBack(String adUnitId, String tag) {
			super(adUnitId, tag);
		}

		/**
		 * The loaded ad is not passed on; only the base onAdLoaded runs, so a subclass must
		 * override this to use the ad.
		 */
		public void AdLoaded(Object ad) {
			super.onAdLoaded();
		}

		/**
		 * The message is dropped and the base handler always gets error code 0, so the real AdMob
		 * code survives only inside the message text built by loadUnifiedAdmobNativeAd.
		 */
		public void AdFailed(String errorMessage) {
			super.onAdFailedToLoad(0);
		}

		public void AdClosed() {
			super.onAdClosed();
		}

		public void AdClicked() {
			super.onAdClicked();
		}

		public void AdOpened() {
			super.onAdOpened();
		}

		public void AdImpression() {
			super.onAdImpression();
		}

		public void AdStart() {
		}

	}

	/**
	 * Receives the timed-out key, its value and the map that held it; an empty key is ignored.
	 */
	@Override
	public void OnPutTimesUp(final String adUnitId, final Object obj, final Map map) {
		// Expiry is handled for every unit; the listeners below are told only when registered.
		if (!TextUtils.isEmpty(adUnitId)) {
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					// Clearing the state first lets the next preload or load for this unit start a
					// fresh request instead of returning early on LOADED.
					synchronized (AD_STATE_LOCK) {
						sAdStateMap.remove(adUnitId);
					}
					if (obj != null) {
						// Only AdView, InterstitialAd and PublisherAdView entries are taken out of
						// their map; any other type, such as a native ad, leaves the map as it is
						// here.
						boolean eliminateFromMap = true;
						if (obj instanceof AdView) {
							((AdView) obj).destroy();
						}
						else if (obj instanceof InterstitialAd) {
							// interstitial ads are not destroyed, only removed from the map
						}
						else if (obj instanceof PublisherAdView) {
							((PublisherAdView) obj).destroy();
						}
						else {
							eliminateFromMap = false;
						}

						// The map arrives as a raw, possibly null Map, hence the null check and
						// the unchecked remove.
						if (eliminateFromMap && map != null) {
							//noinspection unchecked
							map.remove(adUnitId);
						}
					}
					if (mWorkerHandler != null) {
						// The listener runs on the worker thread, matching the WorkerThread
						// annotation on AdAutoDestroyedListener; without a worker handler no
						// listener is told.
						mWorkerHandler.post(new Runnable() {
							@Override
							public void run() {
								WeakReference<AdAutoDestroyedListener> weakReference;
								// With the global flag on, one listener covers every unit;
								// otherwise the per-unit listener is found by the id's hashCode,
								// so ids with equal hashes share one slot.
								if (mApplyAutoDestroyToAllAdId) {
									weakReference = mAllAdAutoDestroyListener;
								}
								else {
									weakReference = mAutoDestroyListener.get(adUnitId.hashCode());
								}
								AdAutoDestroyedListener destroyedListener = null;
								// Weak references mean a listener that has been garbage collected
								// is silently skipped.
								if (weakReference != null) {
									destroyedListener = weakReference.get();
								}
								if (destroyedListener != null) {
									destroyedListener.OnAdAutoDestroyed(adUnitId, obj);
								}
							}
						});
					}
				}
			};
			// The cleanup, including the destroy calls, always runs on the main looper: inline
			// when already on it, otherwise posted through mUIHandler.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				runnable.run();
			}
			else {
				mUIHandler.post(runnable);
			}
		}
	}

	/**
	 * Per-unit request state in sAdStateMap: no entry means idle, LOADING a request in flight,
	 * LOADED an ad waiting in the unified native cache.
	 */
	public enum ADState {
		LOADING,
		LOADED
	}

	/**
	 * Guards check-then-put sequences on sAdStateMap; the ConcurrentHashMap makes single calls
	 * atomic but not a get followed by a put.
	 */
	private final static Object AD_STATE_LOCK = new Object();

	/**
	 * Created lazily by getRewardedVideoAdInstance and kept for later calls.
	 */
	private RewardedVideoAd mRewardedVideoAd;

	private final ConcurrentHashMap<String, ADState> sAdStateMap = new ConcurrentHashMap<>();

	/**
	 * Caches keyed by String; each is a TimerMap created in the constructor with the shared
	 * timeout and this controller as listener.
	 */
	private final ConcurrentHashMap<String, AdView> sFbNonNativeAdView;

	private final ConcurrentHashMap<String, NativeAd> sAdmobNativeAdHashMap;

	private final ConcurrentHashMap<String, UnifiedNativeAd> sAdmobUnifiedNativeAdHashMap;

	private final ConcurrentHashMap<String, InterstitialAd> sInterstitialAdConcurrentHashMap;

	private final ConcurrentHashMap<String, PublisherAdView> sAdExchangeMap;
	private final ConcurrentHashMap<String, PublisherAdView> sAdxLoadingCacheMap;

	private final ConcurrentHashMap<String, PublisherInterstitialAd> sExchangeInterstitialAdMap;

	/**
	 * Static, so the worker thread is created once, by the first constructor call, and reused
	 * afterwards.
	 */
	@Nullable
	private static Handler mWorkerHandler = null;

	@Nullable
	private static HandlerThread mHandlerThread = null;

	/**
	 * Main-looper handler that OnPutTimesUp uses to move its cleanup off other threads.
	 */
	@NonNull
	private final Handler mUIHandler;

	@NonNull
	private final SparseArray<WeakReference<AdAutoDestroyedListener>> mAutoDestroyListener = new SparseArray<>();

	/**
	 * When true, mAllAdAutoDestroyListener replaces the per-unit lookup for every expiry.
	 */
	private boolean mApplyAutoDestroyToAllAdId = false;

	@NonNull
	private WeakReference<AdAutoDestroyedListener> mAllAdAutoDestroyListener = new WeakReference<>(null);

	/**
	 * Private so only SingletonHolder creates the controller. Starts the worker thread if absent,
	 * then builds every cache as a TimerMap wired back to this instance.
	 */
	private MADAdController() {
		if (mHandlerThread == null) {
			mHandlerThread = new HandlerThread(TAG + '_' + "Worker");
			mHandlerThread.start();
			mWorkerHandler = new Handler(mHandlerThread.getLooper());
		}
		mUIHandler = new Handler(Looper.getMainLooper());
		// 3,600,000 ms, or one hour of cache lifetime.
		final long timeoutMillis = TimeUnit.HOURS.toMillis(1);
		sFbNonNativeAdView = new TimerMap<>(this, timeoutMillis);
		sAdmobNativeAdHashMap = new TimerMap<>(this, timeoutMillis);
		sAdmobUnifiedNativeAdHashMap = new TimerMap<>(this, timeoutMillis);
		sInterstitialAdConcurrentHashMap = new TimerMap<>(this, timeoutMillis);
		sAdExchangeMap = new TimerMap<>(this, timeoutMillis);
		sAdxLoadingCacheMap = new TimerMap<>(this, timeoutMillis);

		sExchangeInterstitialAdMap = new TimerMap<>(this, timeoutMillis);
	}

	/**
	 * Lazy: the instance is built when SingletonHolder is first initialized, and JVM class
	 * initialization makes that happen once even under concurrent calls.
	 */
	public static MADAdController getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * With force false and none created yet this returns null; with force true it creates one from
	 * the activity on the first call and reuses it after.
	 */
	@Nullable
	private RewardedVideoAd getRewardedVideoAdInstance(@NonNull Activity activity, boolean force) {
		if (mRewardedVideoAd == null && force) {
			mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
		}
		return mRewardedVideoAd;
	}

	public boolean loadAdMobAd(@NonNull AdLoader.Builder builder, String report_ad_id, boolean isDebug) {
		return loadAdMobAd(builder, report_ad_id, isDebug, false);
	}

	/**
	 * Unless forceRequest is set, a disabled ad config releases every cache and returns false
	 * without loading. Otherwise it attaches a Facebook extras bundle, builds the AdLoader and
	 * starts the load. It returns true even if building or loading threw, since the exception is
	 * only printed.
	 */
	public boolean loadAdMobAd(@NonNull AdLoader.Builder builder, String report_ad_id, boolean isDebug, boolean forceRequest) {
		if (!forceRequest) {
			if (!MADConfig.getAdEnabled()) {
				releaseAll();
				return false;
			}
		}
		try {
			AdRequest.Builder request = new AdRequest.Builder();
			Bundle bundle = new FacebookExtras()
					.build();
			bundle.putString("color_bg", "00000000");
			request.addNetworkExtrasBundle(FacebookAdapter.class, bundle);
			AdRequest adRequest = request.build();
			AdLoader loader = builder.build();
			loader.loadAd(adRequest);
			FLog.e(report_ad_id + "::MADAdController::_request：：请求");
			FLog.e(report_ad_id + "::MADAdController::_request：：请求" + adRequest.isTestDevice(FontsApp.getInstance()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Starts a load for one unit with no callback; the ad lands in the unified native cache for a
	 * later getAdmobUnifiedAd.
	 */
	public void preLoadAdmobUnifiedNativeAd(Context context, @NonNull String admob_ad_unit_id) {
		if (!MADConfig.getAdEnabled()) {
			releaseAll();
			return;
		}
		if (TextUtils.isEmpty(admob_ad_unit_id) || context == null) {
			return;
		}

		// Marking LOADING inside the lock before the request means a second call for the same
		// unit, such as two screens preloading at once, sees the state and returns.
		synchronized (AD_STATE_LOCK) {
			ADState adState = sAdStateMap.get(admob_ad_unit_id);
			// already loading or loaded
			if (adState != null) {
				return;
			}
			sAdStateMap.put(admob_ad_unit_id, ADState.LOADING);
		}
		AdLoader.Builder builder = new AdLoader.Builder(context, admob_ad_unit_id)
				.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
			@Override
			public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
				// Config can change while the request is in flight; if ads were turned off,
				// releaseAll clears everything, including this unit's LOADING state, and the new
				// ad is dropped.
				if (!MADConfig.getAdEnabled()) {
					releaseAll();
					return;
				}
				sAdmobUnifiedNativeAdHashMap.put(admob_ad_unit_id, ad);
				synchronized (AD_STATE_LOCK) {
					sAdStateMap.put(admob_ad_unit_id, ADState.LOADED);
				}
			}
		}).withAdListener(new AdEventListener(admob_ad_unit_id, TAG) {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// preload failures are not reported; clearing the state lets a later call retry
				synchronized (AD_STATE_LOCK) {
					sAdStateMap.remove(admob_ad_unit_id);
				}
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Reloads after close. If getAdmobUnifiedAd already took the ad, the state is gone
				// and a new request starts; if the ad is still cached as LOADED, this returns at
				// once.
				preLoadAdmobUnifiedNativeAd(context, admob_ad_unit_id);
			}
		}).withNativeAdOptions(new NativeAdOptions.Builder()
				.setAdChoicesPlacement(3)
				.build());
		loadAdMobAd(builder, admob_ad_unit_id, MADConfig.getIsDebug());
	}

	public boolean isAdmobNativeAdLoaded(@NonNull String adUnitID) {
		return isAdLoaded(adUnitID, sAdmobUnifiedNativeAdHashMap);
	}

	/**
	 * True only when ads are enabled, getIsOEM is false and the map holds a non-null entry for the
	 * id.
	 */
	private boolean isAdLoaded(@NonNull String adUnitID, @NonNull Map map) {
		return MADConfig.getAdEnabled() && !MADConfig.getIsOEM() && (map.get(adUnitID) != null);
	}

	public UnifiedNativeAd getAdmobUnifiedAd(String adID) {
		return getAdmobUnifiedAd(adID, false);
	}

	/**
	 * Hands the cached ad to the caller and removes it together with its state, so the same ad is
	 * never returned twice and the next load or preload can request a new one. forceRequest skips
	 * only the enabled check; an empty id or getIsOEM still gives null.
	 */
	public UnifiedNativeAd getAdmobUnifiedAd(String adID, boolean forceRequest) {
		if (!forceRequest) {
			if (!MADConfig.getAdEnabled()) {
				return null;
			}
		}

		if (!TextUtils.isEmpty(adID) &&
				!MADConfig.getIsOEM() &&
				sAdmobUnifiedNativeAdHashMap != null) {
			if (sAdmobUnifiedNativeAdHashMap.containsKey(adID)
					&& sAdmobUnifiedNativeAdHashMap.get(adID) != null) {
				synchronized (AD_STATE_LOCK) {
					sAdStateMap.remove(adID);
				}
				return sAdmobUnifiedNativeAdHashMap.remove(adID);
			}
		}
		return null;
	}

	/**
	 * Needs ads enabled, a non-empty id and a cached InterstitialAd whose isLoaded is true; an ad
	 * that is cached but not yet loaded gives false.
	 */
	public boolean checkInterstitialLoaded(@NonNull String adID) {
		if (!MADConfig.getAdEnabled()) {
			return false;
		}

		if (TextUtils.isEmpty(adID)) {
			return false;
		}
		return sInterstitialAdConcurrentHashMap != null &&
				sInterstitialAdConcurrentHashMap.containsKey(adID) &&
				sInterstitialAdConcurrentHashMap.get(adID) != null &&
				sInterstitialAdConcurrentHashMap.get(adID).isLoaded();
	}

	/**
	 * Inflates the unified ad layout, registers the title, body, call-to-action and icon views
	 * with the UnifiedNativeAdView, fills them from the ad, and binds the ad last with
	 * setNativeAd. Any exception, including a wrong view type in the layout, is printed and null
	 * is returned.
	 */
	public View wrapUnifiedAdView(Context activity, UnifiedNativeAd unifiedNativeAd) {
		try {
			UnifiedNativeAdView ad_view = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.mad_splash_ad_admob_app_unified_ad_view, null, false);
			UnifiedNativeAdViewHolder unifiedNativeAdViewHolder = new UnifiedNativeAdViewHolder(ad_view);
			ad_view.setCallToActionView(unifiedNativeAdViewHolder.action);
			ad_view.setHeadlineView(unifiedNativeAdViewHolder.title);
			ad_view.setBodyView(unifiedNativeAdViewHolder.subtitle);
			ad_view.setIconView(unifiedNativeAdViewHolder.icon);
			unifiedNativeAdViewHolder.ad_media.setVisibility(View.VISIBLE);

			// An ad may carry no icon; in that case the icon view keeps its layout background.
			if (unifiedNativeAd.getIcon() != null) {
				unifiedNativeAdViewHolder.icon.setBackground(unifiedNativeAd.getIcon().getDrawable());
			}
			unifiedNativeAdViewHolder.title.setText(unifiedNativeAd.getHeadline());
			unifiedNativeAdViewHolder.action.setText(unifiedNativeAd.getCallToAction());
			unifiedNativeAdViewHolder.subtitle.setText(unifiedNativeAd.getBody());
			ad_view.setBackgroundResource(R.color.white);

			ad_view.setMediaView(unifiedNativeAdViewHolder.ad_media);
			ad_view.setNativeAd(unifiedNativeAd);

			return ad_view;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Empties every cache handled here and the state map, so any unit can be loaded again.
	 * Interstitials only lose their listener, while native and banner-type ads are destroyed
	 * before their map is cleared.
	 */
	public void releaseAll() {
		if (sInterstitialAdConcurrentHashMap != null && !sInterstitialAdConcurrentHashMap.isEmpty()) {
			Collection<InterstitialAd> values = sInterstitialAdConcurrentHashMap.values();
			for (InterstitialAd splashInterstitialAdWrapper : values) {
				if (splashInterstitialAdWrapper != null) {
					splashInterstitialAdWrapper.setAdListener(null);
				}
			}
			sInterstitialAdConcurrentHashMap.clear();
		}
		if (sAdmobUnifiedNativeAdHashMap != null && !sAdmobUnifiedNativeAdHashMap.isEmpty()) {
			Collection<UnifiedNativeAd> values = sAdmobUnifiedNativeAdHashMap.values();
			for (UnifiedNativeAd unifiedNativeAd : values) {
				if (unifiedNativeAd != null) {
					unifiedNativeAd.destroy();
				}
			}
			sAdmobUnifiedNativeAdHashMap.clear();
		}
		if (sFbNonNativeAdView != null && !sFbNonNativeAdView.isEmpty()) {
			Collection<AdView> values = sFbNonNativeAdView.values();
			for (AdView adView : values) {
				if (adView != null) {
					adView.destroy();
				}
			}
			sFbNonNativeAdView.clear();
		}
		if (sAdExchangeMap != null && !sAdExchangeMap.isEmpty()) {
			// Reports whether one fixed unit key was present before the clear: CONTAIN_KEY is "1"
			// if so and "0" otherwise.
			boolean containsHomePageNativeAd = sAdExchangeMap.containsKey("/0000000000/Placeholder_App/placeholder_banner");
			Bundle bundle = new Bundle();
			if (containsHomePageNativeAd) {
				bundle.putString("CONTAIN_KEY", "1");
			}
			else {
				bundle.putString("CONTAIN_KEY", "0");
			}
			MUTracker.onEvent(FontMADApp.getContext(), "AD", "ADX", "CLEAR_MAP", bundle);
			Collection<PublisherAdView> values = sAdExchangeMap.values();

			for (PublisherAdView adView : values) {
				if (adView != null) {
					adView.destroy();
				}
			}
			sAdExchangeMap.clear();
		}

		if (sAdxLoadingCacheMap != null && !sAdxLoadingCacheMap.isEmpty()) {
			Collection<PublisherAdView> values = sAdxLoadingCacheMap.values();
			for (PublisherAdView adView : values) {
				if (adView != null) {
					adView.destroy();
				}
			}
			sAdxLoadingCacheMap.clear();
		}

		// Clearing under the lock keeps it from interleaving with a check-then-put in a load
		// method.
		synchronized (AD_STATE_LOCK) {
			sAdStateMap.clear();
		}
	}

	/**
	 * Defaults to ad choices placement 3 and forceLoad false.
	 */
	public void loadUnifiedAdmobNativeAd(Context context, String admob_ad_unit_id, AdLoadCallBack callBack, boolean autoLoadNext) {
		loadUnifiedAdmobNativeAd(context, admob_ad_unit_id, callBack, autoLoadNext, 3);
	}

	public void loadUnifiedAdmobNativeAd(Context context, String admob_ad_unit_id, AdLoadCallBack callBack, boolean autoLoadNext, int adChoicesPointLocate) {
		loadUnifiedAdmobNativeAd(context, admob_ad_unit_id, callBack, autoLoadNext, adChoicesPointLocate, false);
	}

	/**
	 * The outcome depends on the unit's state. With no entry, it marks LOADING and starts a
	 * request. With LOADED, it calls AdLoaded at once with the cached ad, which stays cached. With
	 * LOADING, it returns without any callback, so a second caller during an in-flight request is
	 * not notified. forceLoad skips every enabled check here and in loadAdMobAd.
	 */
	public void loadUnifiedAdmobNativeAd(
			@NonNull final Context     context,
			@NonNull final String      admob_ad_unit_id,
			@Nullable final AdLoadCallBack callBack,
			final boolean                   autoLoadNext,
			int                             adChoicesPointLocate,
			final boolean                   forceLoad) {
		if (!forceLoad) {
			if (!MADConfig.getAdEnabled()) {
				releaseAll();
				if (callBack != null) {
					callBack.AdFailed("Ad Not Enabled");
				}
				return;
			}
		}
		if (context == null || TextUtils.isEmpty(admob_ad_unit_id)) {
			if (callBack != null) {
				callBack.AdFailed("context is null or admob_ad_unit_id is't exist");
			}
			return;
		}
		ADState adState;
		// State is read and LOADING written in one locked block, so of two concurrent callers for
		// an idle unit only one starts a request.
		synchronized (AD_STATE_LOCK) {
			adState = sAdStateMap.get(admob_ad_unit_id);
			if (adState == null) {
				sAdStateMap.put(admob_ad_unit_id, ADState.LOADING);
			}
		}
		if (adState == ADState.LOADED) {
			if (callBack != null) {
				callBack.AdLoaded(sAdmobUnifiedNativeAdHashMap.get(admob_ad_unit_id));
			}
			return;
		}
		// a request for this ad unit is already in progress
		if (adState != null) {
			return;
		}
		AdLoader.Builder builder = new AdLoader.Builder(context.getApplicationContext(), admob_ad_unit_id)
				.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
					@Override
					public void onUnifiedNativeAdLoaded(@NonNull UnifiedNativeAd ad) {
						// The same late config check as in the preload path, reported to the
						// callback as a failure.
						if (!forceLoad) {
							if (!MADConfig.getAdEnabled()) {
								releaseAll();
								if (callBack != null) {
									callBack.AdFailed("Ad Not Enabled");
								}
								return;
							}
						}
						sAdmobUnifiedNativeAdHashMap.put(admob_ad_unit_id, ad);
						synchronized (AD_STATE_LOCK) {
							sAdStateMap.put(admob_ad_unit_id, ADState.LOADED);
						}
						if (callBack != null) {
							callBack.AdLoaded(ad);
						}
					}
				});
		builder.withAdListener(new AdEventListener(admob_ad_unit_id, TAG) {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (callBack != null) {
					callBack.onAdLoaded();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				// Clearing the state lets the next call retry; the error code reaches the callback
				// only as text.
				synchronized (AD_STATE_LOCK) {
					sAdStateMap.remove(admob_ad_unit_id);
				}
				if (callBack != null) {
					callBack.AdFailed("admob has Failed, errorCode: " + errorCode);
				}
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
				if (callBack != null) {
					callBack.AdOpened();
				}
			}

			@Override
			public void onAdImpression() {
				super.onAdImpression();
				if (callBack != null) {
					callBack.AdImpression();
				}

				// With autoLoadNext, the unit reloads with no callback after each impression. The
				// reload requests a new ad only when the state has been cleared, for example after
				// getAdmobUnifiedAd took the ad; while the ad is still LOADED it returns at once.
				if (autoLoadNext) {
					loadUnifiedAdmobNativeAd(context, admob_ad_unit_id, null, autoLoadNext);
				}
			}

			@Override
			public void onAdClicked() {
				super.onAdClicked();
				if (callBack != null) {
					callBack.AdClicked();
				}
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				if (callBack != null) {
					callBack.AdClosed();
				}
			}

			@Override
			public void onAdStart() {
				super.onAdStart();
				if (callBack != null) {
					callBack.onAdStart();
				}
			}
		});
		// Requests a single image and uses the caller's ad choices placement.
		NativeAdOptions native_ad_options = new NativeAdOptions.Builder()
				.setRequestMultipleImages(false)
				.setAdChoicesPlacement(adChoicesPointLocate)
				.build();
		builder.withNativeAdOptions(native_ad_options)
				.build();
		// forceLoad is passed on so loadAdMobAd skips its own enabled check too.
		loadAdMobAd(builder, admob_ad_unit_id, MADConfig.getIsDebug(), forceLoad);
	}

	/**
	 * The assignments throw if the layout's views have other types; wrapUnifiedAdView catches that.
	 */
	public static class UnifiedNativeAdViewHolder {
		public AppCompatTextView title;
		public AppCompatTextView subtitle;
		public AppCompatButton action;
		public AppCompatImageView icon;
		public MediaView ad_media;

		/**
		 * A missing id leaves its field null; wrapUnifiedAdView then fails inside its try block
		 * and returns null.
		 */
		public UnifiedNativeAdViewHolder(View view) {
			title = view.findViewById(R.id.nativeAdTitle);
			subtitle = view.findViewById(R.id.nativeAdBody);
			action = view.findViewById(R.id.nativeAdCallToAction);
			icon = view.findViewById(R.id.nativeAdIcon);
			ad_media = view.findViewById(R.id.nativeAdMedia);
		}
	}

	public static class SingletonHolder {
		private static final MADAdController instance = new MADAdController();

		private SingletonHolder() {
		}
	}

}
