/*
 * Runs one load of up to four ads at once and reports one winner by priority: a tier's ad is
 * delivered once every tier above it has failed, and the high tier's ad is delivered at once.
 * loadAd builds one task per tier from the first four list entries. It then starts all four at the
 * same time through the LauncherAdLoaderCallback, handing each tier its own AdLoadCallBack. Each
 * tier callback records its status and stored ad in shared fields, then checks the higher tiers:
 * it reports only when all of them have failed, and otherwise waits for a higher tier's later
 * callback to pick its result up. onFail is reported only when all four tiers end failed, and the
 * callback must be set before loadAd.
 */
package com.brasator.fontspro.utils.adutils.ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasator.fontspro.utils.FLog;
import com.brasator.fontspro.utils.adutils.AdEventListener;
import com.brasator.fontspro.utils.adutils.AdWrapper;
import com.brasator.fontspro.utils.adutils.MADAdController;

import java.util.List;

/**
 * 多优先级多广告的单次加载，排序加载策略。
 */
public class LauncherAdLoader {
    /**
     * Also set as the tag on every tier's AdLoadCallBack in startLoading, and used in the event
     * callback's log lines.
     */
    private final static String TAG = "LauncherAdLoader";
    /**
     * Priority follows list order: index 0 is the high tier, 1 medium, 2 low and 3 supplement.
     * Entries past index 3 are never loaded, and a missing index leaves that tier's wrapper null
     * and the tier failed.
     */
    @NonNull
    private List<AdWrapper> mAdWrapperList;
    /**
     * Receives the start, success and fail events; while null, startLoading does nothing and no
     * result is reported.
     */
    private LauncherAdLoaderCallback mCallback;

    /**
     * The four task subclasses add no behaviour; a tier is set only by the field the task is
     * stored in and the callback it is started with.
     */
    public class LoadSupplementPricedAdTask extends LoadAdTask {
        public LoadSupplementPricedAdTask(@Nullable AdWrapper adWrapper, @NonNull LauncherAdLoader adLoader) {
            super(adWrapper, adLoader);
        }
    }

    public class LoadLowPricedAdTask extends LoadAdTask {
        public LoadLowPricedAdTask(@Nullable AdWrapper adWrapper, @NonNull LauncherAdLoader adLoader) {
            super(adWrapper, adLoader);
        }
    }

    public class LoadMediumPricedAdTask extends LoadAdTask {
        public LoadMediumPricedAdTask(@Nullable AdWrapper adWrapper, @NonNull LauncherAdLoader adLoader) {
            super(adWrapper, adLoader);
        }
    }

    public class LoadHighPricedAdTask extends LoadAdTask {
        public LoadHighPricedAdTask(@Nullable AdWrapper adWrapper, @NonNull LauncherAdLoader adLoader) {
            super(adWrapper, adLoader);
        }
    }

    /**
     * A task with a wrapper starts in STATUS_LOADING and moves once to LOADED or FAILED when its
     * load callback fires. The cascade below reads these values to decide which tier wins.
     */
    private static final int STATUS_LOADING = 0;
    private static final int STATUS_LOADED = 1;
    private static final int STATUS_FAILED = 2;

    /**
     * Inner, non-static class, so startLoading reads the enclosing loader's current mCallback
     * rather than going through mAdLoader.
     */
    public abstract class LoadAdTask {
        @NonNull
        public LauncherAdLoader mAdLoader;

        public int mLoadStatus = STATUS_LOADING;
        @Nullable
        private AdWrapper mAdWrapper;

        public LoadAdTask(@Nullable AdWrapper adWrapper, @NonNull LauncherAdLoader adLoader) {
            mAdWrapper = adWrapper;
            mAdLoader = adLoader;
            // A tier with no wrapper loads nothing, so it counts as failed from the start.
            if (adWrapper == null) mLoadStatus = STATUS_FAILED;
        }

        public AdWrapper getAdWrapper() {
            return mAdWrapper;
        }

        /**
         * The loader never starts an ad itself: it hands the wrapper, possibly null, and the
         * tier's callback to mCallback.startLoading. The id and tag are set on the tier callback
         * only after that call returns, and the id only when a wrapper exists.
         */
        public void startLoading(MADAdController.AdLoadCallBack ad) {
            if (mCallback != null) {
                mCallback.startLoading(mAdWrapper, ad);
                if (mAdWrapper != null) ad.setId(mAdWrapper.adId);
                ad.setTAG(TAG);
            }
        }

        public void setLoadingStatus(int status) {
            mLoadStatus = status;
        }

        public int getLoadingStatus() {
            return mLoadStatus;
        }
    }

    /**
     * Built lazily by the getters below and kept until release, so a second loadAd without release
     * reuses these tasks with their earlier statuses.
     */
    @Nullable
    private LoadAdTask mHighPriceAdTask = null;
    @Nullable
    private LoadAdTask mMediumPriceAdTask = null;
    @Nullable
    private LoadAdTask mLowPriceAdTask = null;
    @Nullable
    private LoadAdTask mSupplementAdTask = null;


    /**
     * Filled by each tier's AdLoaded so that a higher tier's later failure can still deliver a
     * lower tier's ad that arrived first; release does not clear them.
     */
    @Nullable
    private Object mHighAd = null;
    @Nullable
    private Object mMediumAd = null;
    @Nullable
    private Object mLowAd = null;
    @Nullable
    private Object mSupplementAd = null;

    /**
     * Only the reference is kept; the list is read when loadAd builds the tasks, not here.
     */
    public LauncherAdLoader(@NonNull List<AdWrapper> adWrapperList) {
        mAdWrapperList = adWrapperList;
    }

    public void setLauncherAdLoaderCallback(LauncherAdLoaderCallback callback) {
        mCallback = callback;
    }

    /**
     * After this, tier callbacks that still fire find no task and no callback, so nothing is
     * reported, and the next loadAd builds fresh tasks from the list.
     */
    public void release() {
        mCallback = null;
        mHighPriceAdTask = null;
        mMediumPriceAdTask = null;
        mLowPriceAdTask = null;
        mSupplementAdTask = null;
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        //先进行init，再启动加载
        mHighPriceAdTask = getHighPriceAdTask();
        // All four tasks are built before any starts, so every tier already has a status, FAILED
        // for a missing wrapper, before any result can come back.
        mMediumPriceAdTask = getMediumPriceAdTask();
        mLowPriceAdTask = getLowPriceAdTask();
        mSupplementAdTask = getSupplementAdTask();

        //然后再开始加载
        mHighPriceAdTask.startLoading(mHighAdLoadCallback);
        // Start order decides only the order of startLoading events; the winner depends on
        // statuses. E.g. low loads first, then high fails, then medium fails: low waits because
        // high is loading, high's failure finds medium still loading and waits, and medium's
        // failure finds high failed and low loaded, so it delivers mLowAd.
        mMediumPriceAdTask.startLoading(mMediumAdLoadCallback);
        mLowPriceAdTask.startLoading(mLowAdLoadCallback);
        mSupplementAdTask.startLoading(mSupplementAdLoadCallback);
    }

    @NonNull
    private LoadAdTask getHighPriceAdTask() {
        // Builds a task only when none exists; with an empty list the wrapper stays null and the
        // high task starts FAILED.
        if (mHighPriceAdTask == null) {
            //高优先广告
            AdWrapper highPricedAdWrapper = null;
            if (mAdWrapperList.size() > 0) {
                highPricedAdWrapper = mAdWrapperList.get(0);
            }
            mHighPriceAdTask = new LoadHighPricedAdTask(highPricedAdWrapper, this);
        }
        return mHighPriceAdTask;
    }

    @NonNull
    private LoadAdTask getMediumPriceAdTask() {
        if (mMediumPriceAdTask == null) {
            AdWrapper mediumPricedAdWrapper = null;
            // Needs at least two entries; a list of one entry gives a medium task that is FAILED
            // from the start.
            if (mAdWrapperList.size() > 1) {
                mediumPricedAdWrapper = mAdWrapperList.get(1);
            }
            mMediumPriceAdTask = new LoadMediumPricedAdTask(mediumPricedAdWrapper, this);
        }
        return mMediumPriceAdTask;
    }

    @NonNull
    private LoadAdTask getLowPriceAdTask() {
        if (mLowPriceAdTask == null) {
            AdWrapper lowPricedAdWrapper = null;
            if (mAdWrapperList.size() > 2) {
                lowPricedAdWrapper = mAdWrapperList.get(2);
            }
            mLowPriceAdTask = new LoadLowPricedAdTask(lowPricedAdWrapper, this);
        }
        return mLowPriceAdTask;
    }

    @NonNull
    private LoadAdTask getSupplementAdTask() {
        if (mSupplementAdTask == null) {
            AdWrapper supplementPricedAdWrapper = null;
            // With only three entries this is false and the supplement task starts FAILED, so
            // onFail can come as soon as high, medium and low have failed.
            if (mAdWrapperList.size() > 3) {
                supplementPricedAdWrapper = mAdWrapperList.get(3);
            }
            mSupplementAdTask = new LoadSupplementPricedAdTask(supplementPricedAdWrapper, this);
        }
        return mSupplementAdTask;
    }

    private MADAdController.AdLoadCallBack mHighAdLoadCallback = new MADAdController.AdLoadCallBack() {
        @Override
        public void AdLoaded(Object ad) {
            super.AdLoaded(ad);
            mHighAd = ad;
            if (mHighPriceAdTask != null) mHighPriceAdTask.setLoadingStatus(STATUS_LOADED);
            AdWrapper wrapper = mHighPriceAdTask != null ? mHighPriceAdTask.getAdWrapper() : null;
            if (mCallback != null) {
                mCallback.onSuccess(ad, wrapper);
            }
        }

        @Override
        public void AdFailed(String errorReason) {
            super.AdFailed(errorReason);
            // High's failure is where earlier lower results get delivered: medium's stored ad if
            // it loaded, else low's if medium failed. A tier still loading is left to decide in
            // its own callback. E.g. with wrappers [A, B], B loads while A is loading and nothing
            // is reported; A's failure then finds medium LOADED and delivers mMediumAd with B's
            // wrapper.
            if (mHighPriceAdTask != null) mHighPriceAdTask.setLoadingStatus(STATUS_FAILED);
            if (mMediumPriceAdTask != null) {
                if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                    Object ad = mMediumAd;
                    AdWrapper wrapper = null;
                    if (mMediumPriceAdTask != null)
                        wrapper = mMediumPriceAdTask.getAdWrapper();
                    if (mCallback != null) {
                        mCallback.onSuccess(ad, wrapper);
                    }
                } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                    if (mLowPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                        Object ad = mLowAd;
                        AdWrapper wrapper = null;
                        if (mLowPriceAdTask != null)
                            wrapper = mLowPriceAdTask.getAdWrapper();
                        if (mCallback != null) {
                            mCallback.onSuccess(ad, wrapper);
                        }
                    } else if (mLowPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                        // onFail passes on high's error reason.
                        supplementDecides(errorReason);
                    } else if (mLowPriceAdTask.getLoadingStatus() == STATUS_LOADING) {

                    }
                } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADING) {

                }
            }

        }
    };

    private MADAdController.AdLoadCallBack mMediumAdLoadCallback = new MADAdController.AdLoadCallBack() {
        @Override
        public void AdLoaded(Object ad) {
            super.AdLoaded(ad);
            mMediumAd = ad;
            if (mMediumPriceAdTask != null) mMediumPriceAdTask.setLoadingStatus(STATUS_LOADED);
            if (mHighPriceAdTask != null) {
                if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADED) {

                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                    AdWrapper wrapper = null;
                    if (mMediumPriceAdTask != null) wrapper = mMediumPriceAdTask.getAdWrapper();
                    if (mCallback != null) {
                        mCallback.onSuccess(ad, wrapper);
                    }
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADING) {

                }
            }
        }

        @Override
        public void AdFailed(String errorReason) {
            super.onAdFailedToLoad(0);
            if (mMediumPriceAdTask != null) mMediumPriceAdTask.setLoadingStatus(STATUS_FAILED);
            // When high and medium have both failed, low decides: its stored ad is delivered, or
            // the supplement tier decides if it failed too.
            if (mHighPriceAdTask != null) {
                if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADED) {

                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                    if (mLowPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                        AdWrapper wrapper = null;
                        if (mLowPriceAdTask != null)
                            wrapper = mLowPriceAdTask.getAdWrapper();
                        if (mCallback != null) {
                            mCallback.onSuccess(mLowAd, wrapper);
                        }
                    } else if (mLowPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                        supplementDecides(errorReason);
                    } else if (mLowPriceAdTask.getLoadingStatus() == STATUS_LOADING) {

                    }
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADING) {

                }
            }
        }
    };

    private MADAdController.AdLoadCallBack mLowAdLoadCallback = new MADAdController.AdLoadCallBack() {
        @Override
        public void AdLoaded(Object ad) {
            super.AdLoaded(ad);
            mLowAd = ad;
            if (mLowPriceAdTask != null) mLowPriceAdTask.setLoadingStatus(STATUS_LOADED);
            if (mHighPriceAdTask != null) {
                if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADED) {

                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                    if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADED) {

                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                        AdWrapper wrapper = null;
                        if (mLowPriceAdTask != null)
                            wrapper = mLowPriceAdTask.getAdWrapper();
                        if (mCallback != null) {
                            mCallback.onSuccess(ad, wrapper);
                        }
                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADING) {
                    }
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADING) {
                }
            }
        }

        @Override
        public void AdFailed(String errorReason) {
            super.onAdFailedToLoad(0);
            if (mLowPriceAdTask != null) mLowPriceAdTask.setLoadingStatus(STATUS_FAILED);
            if (mHighPriceAdTask != null) {
                if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                    if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADED) {

                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                        supplementDecides(errorReason);
                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADING) {

                    }
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADING) {

                }
            }
        }
    };

    /**
     * Called once high, medium and low have all failed: the supplement tier decides between its
     * stored ad and onFail. While it is still loading, its own callback decides later.
     */
    private void supplementDecides(String errorReason) {
        // A supplement task built without a wrapper is FAILED from the start, so this goes
        // straight to onFail.
        if (mSupplementAdTask.getLoadingStatus() == STATUS_LOADED) {
            if (mCallback != null) {
                mCallback.onSuccess(mSupplementAd, mSupplementAdTask.getAdWrapper());
            }
        } else if (mSupplementAdTask.getLoadingStatus() == STATUS_FAILED) {
            if (mCallback != null) {
                mCallback.onFail(errorReason);
            }
        }
    }

    private MADAdController.AdLoadCallBack mSupplementAdLoadCallback = new MADAdController.AdLoadCallBack() {
        @Override
        public void AdLoaded(Object ad) {
            super.AdLoaded(ad);
            mSupplementAd = ad;
            if (mSupplementAdTask != null) mSupplementAdTask.setLoadingStatus(STATUS_LOADED);
            if (mHighPriceAdTask != null) {
                if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADED) {

                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                    if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADED) {

                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                        if (mLowPriceAdTask.getLoadingStatus() == STATUS_LOADED) {

                        } else if (mLowPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                            AdWrapper wrapper = null;
                            if (mSupplementAdTask != null)
                                wrapper = mSupplementAdTask.getAdWrapper();
                            if (mCallback != null) {
                                mCallback.onSuccess(ad, wrapper);
                            }
                        } else if (mLowPriceAdTask.getLoadingStatus() == STATUS_LOADING) {

                        }
                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADING) {

                    }
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADING) {

                }
            }
        }

        @Override
        public void AdFailed(String errorReason) {
            super.onAdFailedToLoad(0);
            if (mSupplementAdTask != null) mSupplementAdTask.setLoadingStatus(STATUS_FAILED);
            if (mHighPriceAdTask != null) {
                if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADED) {

                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                    if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADED) {

                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                        if (mLowPriceAdTask.getLoadingStatus() == STATUS_LOADED) {

                        } else if (mLowPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                            if (mCallback != null) {
                                mCallback.onFail(errorReason);
                            }
                        } else if (mLowPriceAdTask.getLoadingStatus() == STATUS_LOADING) {

                        }
                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADING) {

                    }
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADING) {

                }
            }
        }
    };


    /**
     * Base callback, which only forwards to AdEventListener.
     */
    public static class LauncherAdLoaderCallback extends AdEventListener {

        /**
         * Both constructors only set up the AdEventListener base; the loader calls this class
         * through startLoading, onSuccess and onFail.
         */
        public LauncherAdLoaderCallback() {

        }

        public LauncherAdLoaderCallback(String id, String tag) {
            super(id, tag);
        }

        /**
         * 加载
         */
        public void startLoading(@Nullable AdWrapper adWrapper, @Nullable MADAdController.AdLoadCallBack ad) {
            // Only the start event fires here; the wrapper and the tier callback are ignored by
            // this base version.
            super.onAdStart();
        }

        /**
         * 广告加载成功时触发
         */
        public void onSuccess(@Nullable Object ad, @Nullable AdWrapper wrapper) {
            // Neither the ad nor the wrapper reaches AdEventListener; only the loaded event does.
            super.onAdLoaded();
        }

        /**
         * 广告加载失败时触发
         */
        public void onFail(String errorReason) {
            // The reason is not passed on: the base always reports code 0.
            super.onAdFailedToLoad(0);
        }

        /**
         * These four forward display events one to one; the loader itself never calls them.
         */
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
    }

    /**
     * Adds error-level FLog lines to the base events; start and success log only when a wrapper is
     * given.
     */
    public static class LauncherAdLoaderEventCallback extends LauncherAdLoaderCallback {

        public LauncherAdLoaderEventCallback() {

        }

        public LauncherAdLoaderEventCallback(String id, String tag) {
            super(id, tag);
        }

        /**
         * 加载
         */
        public void startLoading(@Nullable AdWrapper adWrapper, @Nullable MADAdController.AdLoadCallBack ad) {
            // Calls onAdStart directly rather than the base startLoading, which fires the same
            // single event.
            super.onAdStart();
            if (adWrapper != null) {
                FLog.e(adWrapper.adId + "::" + TAG + "::onAdLoaded：：加载");
            }
        }

        /**
         * 广告加载成功时触发
         */
        public void onSuccess(@Nullable Object ad, @Nullable AdWrapper wrapper) {
            // Same event as the base onSuccess, followed by a log line keyed by the winning
            // wrapper's adId.
            super.onAdLoaded();
            if (wrapper != null) {
                FLog.e(wrapper.adId + "::" + TAG + "::onSuccess：：加载成功");
            }
        }

        /**
         * 广告加载失败时触发
         */
        public void onFail(String errorReason) {
            // Goes through the base onFail, so onAdFailedToLoad(0) fires before the log line.
            super.onFail(errorReason);
            FLog.e(errorReason + "::" + TAG + "::onFail：：加载失败");
        }

    }
}
