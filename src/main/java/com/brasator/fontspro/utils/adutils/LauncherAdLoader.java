/*
 * Picks one launch-screen ad out of four tiers that load at the same time, taken from positions 0
 * to 3 of the wrapper list, highest first. loadAd builds one task per tier, and each task hands
 * its wrapper and a tier-specific AdLoadCallBack to the client's startLoading; the client reports
 * results back through those callbacks. Each callback records its tier's status and ad in shared
 * fields, then walks the tiers from the top, and the first tier that has not failed decides
 * whether to deliver now, drop the result or wait. onSuccess fires with a tier's ad only after
 * every tier above it has failed, and onFail only after all four have failed.
 * setLauncherAdLoaderCallback must be called before loadAd, because tasks start loading only
 * through that callback.
 */
package com.brasator.fontspro.utils.adutils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 开屏广告的加载和展示规则。\n
 * 四个优先级的广告同时开始加载，按收益递减排列。\n
 * 最高优先级的广告一经加载成功马上回调。\n
 * 较低优先级的广告只有在所有更高优先级的广告都加载失败后才会回调，\n
 * 在此之前即便加载成功也只会等待。
 * <p>
 * 如果前三个优先级全部加载失败，将使用第四优先级的垫底广告。
 */

public class LauncherAdLoader {
    // loading statuses of a task
    private static final int STATUS_LOADING = 0;
    /**
     * A task moves from STATUS_LOADING to one of these two when its tier's callback reports, and
     * nothing in this class sets it back to loading.
     */
    private static final int STATUS_LOADED = 1;
    private static final int STATUS_FAILED = 2;

    /**
     * Tiers read wrappers by position: index 0 high, 1 medium, 2 low, 3 supplement. A list of two
     * entries gives the low and supplement tasks a null wrapper, which is still passed to the
     * client's startLoading.
     */
    @NonNull
    private List<AdWrapper> mAdWrapperList;
    private LauncherAdLoaderCallback mCallback;                // define a local callback for inner ad loading task
    @Nullable
    private LoadAdTask mHighPriceAdTask = null;       // define four tasks: three priced ones
    @Nullable
    private LoadAdTask mMediumPriceAdTask = null;     // and the last supplement task
    @Nullable
    private LoadAdTask mLowPriceAdTask = null;
    @Nullable
    private LoadAdTask mSupplementAdTask = null;


    /**
     * Ads are kept in these fields when they arrive, so that a lower tier's ad that loaded while a
     * higher tier was still loading can be handed on later by that higher tier's failure callback.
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
     * The high tier has no tier above it, so its success needs no check and is delivered at once;
     * any lower tier that loaded earlier has already chosen to wait or drop.
     */
    private MADAdController.AdLoadCallBack mHighAdLoadCallback = new MADAdController.AdLoadCallBack() {
        @Override
        public void AdLoaded(Object ad) {
            mHighAd = ad;

            if (mHighPriceAdTask != null) {
                mHighPriceAdTask.setLoadingStatus(STATUS_LOADED);
            }

            // After release() the task is null, so the wrapper passed on would be null; mCallback
            // is null by then as well, so nothing is delivered.
            AdWrapper adWrapper = mHighPriceAdTask == null ? null : mHighPriceAdTask.getAdWrapper();

            if (mCallback != null) {
                mCallback.onSuccess(ad, adWrapper);
            }
        }

        @Override
        public void AdFailed(String s) {
            if (mHighPriceAdTask != null) {
                mHighPriceAdTask.setLoadingStatus(STATUS_FAILED);
            }

            //other tasks would be checked
            if (mMediumPriceAdTask != null) {
                // Example: medium loaded while high was still loading, so its callback stored
                // mMediumAd and waited; this failure is what finally delivers it with the wrapper
                // from index 1.
                if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                    //medium ad already loaded, return it
                    if (mCallback != null) {
                        mCallback.onSuccess(mMediumAd, mMediumPriceAdTask == null ? null : mMediumPriceAdTask.getAdWrapper());
                    }
                } else
                    //in case medium task failed, fall back to the lower tasks
                    if (mMediumPriceAdTask.getLoadingStatus() == STATUS_FAILED) {

                        // Medium has already failed, so the decision falls to the low tier; if low
                        // is still loading, its own callback will decide later, because it will
                        // then see high and medium both failed.
                        if (mLowPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                            //low ad already loaded, return it
                            if (mCallback != null) {
                                mCallback.onSuccess(mLowAd, mLowPriceAdTask == null ? null : mLowPriceAdTask.getAdWrapper());
                            }
                        } else if (mLowPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                            //supplement ad task may give the last try
                            if (mSupplementAdTask.getLoadingStatus() == STATUS_LOADED) {
                                if (mCallback != null) {
                                    mCallback.onSuccess(mSupplementAd, mSupplementAdTask == null ? null : mSupplementAdTask.getAdWrapper());
                                }
                            } else if (mSupplementAdTask.getLoadingStatus() == STATUS_FAILED) {
                                //all tasks failed
                                if (mCallback != null) {
                                    // Reached only when the three lower tiers have already failed,
                                    // so this failure is the last result and its message is the
                                    // one reported.
                                    mCallback.onFail(s);
                                }
                            }
                        }

                        //otherwise another task is still loading and will report the result
                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADING) {


                    }
            }
        }

        // Display-stage events are ignored; this loader reacts only to load success and failure.
        @Override
        public void AdStart() {

        }

        @Override
        public void AdOpened() {

        }

        @Override
        public void AdClicked() {

        }

        @Override
        public void AdClosed() {

        }

        @Override
        public void AdImpression() {

        }

    };

    private MADAdController.AdLoadCallBack mMediumAdLoadCallback = new MADAdController.AdLoadCallBack() {
        @Override
        public void AdLoaded(Object ad) {
            mMediumAd = ad;

            // The status is set before high is checked, so if high fails later, its failure
            // callback sees LOADED and delivers the ad stored in mMediumAd.
            if (mMediumPriceAdTask != null) {
                mMediumPriceAdTask.setLoadingStatus(STATUS_LOADED);
            }

            //check whether high task has loaded. If yes, drop this ad, else wait for high
            if (mHighPriceAdTask != null) {
                //high task has been finished, this time drop this ad, do nothing at the moment
                if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADED) {

                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                    //since high task failed, return medium ad result
                    if (mCallback != null) {
                        // High has already failed, so no tier outranks this ad and it is delivered
                        // now.
                        AdWrapper adWrapper = mMediumPriceAdTask == null ? null : mMediumPriceAdTask.getAdWrapper();
                        mCallback.onSuccess(ad, adWrapper);
                    }
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADING) {
                    //keep waiting to follow the rule
                }
            }
        }

        @Override
        public void AdFailed(String s) {
            if (mMediumPriceAdTask != null) {
                mMediumPriceAdTask.setLoadingStatus(STATUS_FAILED);
            }

            //compare with high priority ad again, if high ad failed too, then fall back to the lower ads
            if (mHighPriceAdTask != null) {
                // The low and supplement checks below run only when high has already failed; if
                // high is still loading, high's own AdFailed will later walk down and find this
                // tier failed.
                if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                    //drop this one
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                    //if low ad loading success, return its result
                    if (mLowPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                        if (mCallback != null) {
                            AdWrapper adWrapper = mLowPriceAdTask == null ? null : mLowPriceAdTask.getAdWrapper();
                            mCallback.onSuccess(mLowAd, adWrapper);
                        }
                    } else if (mLowPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                        //supplement ad task may give the last try
                        if (mSupplementAdTask.getLoadingStatus() == STATUS_LOADED) {
                            if (mCallback != null) {
                                AdWrapper adWrapper = mSupplementAdTask == null ? null : mSupplementAdTask.getAdWrapper();
                                mCallback.onSuccess(mSupplementAd, adWrapper);
                            }
                        } else if (mSupplementAdTask.getLoadingStatus() == STATUS_FAILED) {
                            if (mCallback != null) {
                                // All four tiers have failed with this one reported last, so its
                                // message becomes the reported error.
                                mCallback.onFail(s);
                            }
                        }
                    } else if (mLowPriceAdTask.getLoadingStatus() == STATUS_LOADING) {
                        //keep waiting
                    }
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADING) {
                    //waiting ad loading results
                }
            }
        }

        @Override
        public void AdStart() {

        }

        @Override
        public void AdOpened() {

        }

        @Override
        public void AdClicked() {

        }

        @Override
        public void AdClosed() {

        }

        @Override
        public void AdImpression() {

        }
    };

    private MADAdController.AdLoadCallBack mLowAdLoadCallback = new MADAdController.AdLoadCallBack() {
        @Override
        public void AdLoaded(Object ad) {
            mLowAd = ad;

            if (mLowPriceAdTask != null) {
                mLowPriceAdTask.setLoadingStatus(STATUS_LOADED);
            }

            //low ad is only returned when high and medium have both failed
            if (mHighPriceAdTask != null) {
                // Delivery needs both higher tiers failed. If either is still loading, the failure
                // callback of whichever finishes last finds low LOADED and hands on mLowAd.
                // Example: high loading, medium failed, low loads and waits; high then fails and
                // delivers mLowAd.
                if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                    //high ad already delivered, drop this one
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                    if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                        //just drop this
                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                        if (mCallback != null) {
                            AdWrapper adWrapper = mLowPriceAdTask == null ? null : mLowPriceAdTask.getAdWrapper();
                            mCallback.onSuccess(ad, adWrapper);
                        }
                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADING) {
                        //wait
                    }
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADING) {
                    //keep waiting
                }
            }
        }

        @Override
        public void AdFailed(String s) {
            if (mLowPriceAdTask != null) {
                mLowPriceAdTask.setLoadingStatus(STATUS_FAILED);
            }

            //since failed, fall back to the supplement ad
            if (mHighPriceAdTask != null) {
                // Example: high and medium failed and supplement loaded while waiting; this
                // failure completes the chain, and mSupplementAd is delivered with the wrapper
                // from index 3.
                if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                    //leave it
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                    if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                        //leave it
                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                        //supplement ad task may give the last try
                        if (mSupplementAdTask.getLoadingStatus() == STATUS_LOADED) {
                            if (mCallback != null) {
                                AdWrapper adWrapper = mSupplementAdTask == null ? null : mSupplementAdTask.getAdWrapper();
                                mCallback.onSuccess(mSupplementAd, adWrapper);
                            }
                        } else if (mSupplementAdTask.getLoadingStatus() == STATUS_FAILED) {
                            if (mCallback != null) {
                                mCallback.onFail(s);
                            }
                        } else if (mSupplementAdTask.getLoadingStatus() == STATUS_LOADING) {
                            //keep waiting
                        }
                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADING) {
                        //waiting
                    }
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADING) {
                    //waiting
                }
            }
        }

        @Override
        public void AdStart() {

        }

        @Override
        public void AdOpened() {

        }

        @Override
        public void AdClicked() {

        }

        @Override
        public void AdClosed() {

        }

        @Override
        public void AdImpression() {

        }
    };

    private MADAdController.AdLoadCallBack mSupplementAdLoadCallback = new MADAdController.AdLoadCallBack() {
        @Override
        public void AdLoaded(Object ad) {
            mSupplementAd = ad;

            if (mSupplementAdTask != null) {
                mSupplementAdTask.setLoadingStatus(STATUS_LOADED);
            }

            //supplement ad is only returned when high, medium and low have all failed
            if (mHighPriceAdTask != null) {
                // Delivered now only when all three higher tiers have failed. If a higher tier is
                // still loading, the ad stays in mSupplementAd for that tier's later failure; if
                // one has loaded, this ad is dropped.
                if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                    //high ad already delivered, drop this one
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                    if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                        //just drop this
                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                        if (mLowPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                            //just drop this as well
                        } else if (mLowPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                            if (mCallback != null) {
                                AdWrapper adWrapper = mSupplementAdTask == null ? null : mSupplementAdTask.getAdWrapper();
                                mCallback.onSuccess(ad, adWrapper);
                            }
                        } else if (mLowPriceAdTask.getLoadingStatus() == STATUS_LOADING) {
                            //keep waiting
                        }
                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADING) {
                        //waiting
                    }
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADING) {
                    //waiting
                }
            }
        }

        @Override
        public void AdFailed(String s) {
            if (mSupplementAdTask != null) {
                mSupplementAdTask.setLoadingStatus(STATUS_FAILED);
            }

            //since failed, this is the last ad
            if (mHighPriceAdTask != null) {
                // With supplement failed, onFail needs high, medium and low all failed; a higher
                // tier still loading will raise onFail itself when it fails.
                if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                    //leave it
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                    if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADED) {
                        //leave it
                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                        // Nothing to do here: low's ad already went out when the last of high
                        // failing, medium failing or low loading was reported.
                        if (mLowPriceAdTask.getLoadingStatus() == STATUS_LOADED) {

                        } else if (mLowPriceAdTask.getLoadingStatus() == STATUS_FAILED) {
                            if (mCallback != null) {
                                mCallback.onFail(s);
                            }
                        } else if (mLowPriceAdTask.getLoadingStatus() == STATUS_LOADING) {
                            //keep waiting
                        }
                    } else if (mMediumPriceAdTask.getLoadingStatus() == STATUS_LOADING) {
                        //waiting
                    }
                } else if (mHighPriceAdTask.getLoadingStatus() == STATUS_LOADING) {
                    //waiting
                }
            }
        }

        @Override
        public void AdStart() {

        }

        @Override
        public void AdOpened() {

        }

        @Override
        public void AdClicked() {

        }

        @Override
        public void AdClosed() {

        }

        @Override
        public void AdImpression() {

        }
    };

    /**
     * The list is read only when loadAd creates the tasks, and its size decides which tiers get a
     * wrapper.
     */
    public LauncherAdLoader(@NonNull List<AdWrapper> adWrapperList) {
        mAdWrapperList = adWrapperList;
    }

    /**
     * Must be set before loadAd: tasks start loading through its startLoading, and results arrive
     * through its onSuccess and onFail.
     */
    public void setLauncherAdLoaderCallback(LauncherAdLoaderCallback callback) {
        this.mCallback = callback;
    }

    /**
     * After release, late high results reach no one because mCallback is null, and the other three
     * callbacks skip all checks because mHighPriceAdTask is null; the stored ad objects are not
     * cleared. A following loadAd builds fresh tasks at STATUS_LOADING.
     */
    public void release() {
        mCallback = null;
        mHighPriceAdTask = null;
        mMediumPriceAdTask = null;
        mLowPriceAdTask = null;
        mSupplementAdTask = null;
    }

    /**
     * All four tasks are assigned before any of them starts, so a result reported while
     * startLoading is running already finds the other three tasks in place. Calling loadAd again
     * without release reuses the existing tasks, and their statuses are not reset.
     */
    public void loadAd() {
        //get four tasks and monitor their results
        mHighPriceAdTask = getHighPriceAdTask();
        mMediumPriceAdTask = getMediumPriceAdTask();
        mLowPriceAdTask = getLowPriceAdTask();
        mSupplementAdTask = getSupplementAdTask();

        //start all four tasks at once
        mHighPriceAdTask.startLoading(mHighAdLoadCallback);
        mMediumPriceAdTask.startLoading(mMediumAdLoadCallback);
        mLowPriceAdTask.startLoading(mLowAdLoadCallback);
        mSupplementAdTask.startLoading(mSupplementAdLoadCallback);
    }

    /**
     * Creates the task only when the field is null, so repeated calls return the same task; an
     * empty list gives it a null wrapper.
     */
    @NonNull
    private LoadAdTask getHighPriceAdTask() {
        if (mHighPriceAdTask == null) {
            AdWrapper highPriceAdWrapper = mAdWrapperList.size() > 0 ? mAdWrapperList.get(0) : null;
            mHighPriceAdTask = new LoadHighPricedAdTask(highPriceAdWrapper, this);
        }

        return mHighPriceAdTask;
    }

    /**
     * Same lazy creation as the high task, using index 1; a list with fewer than two entries gives
     * a null wrapper.
     */
    @NonNull
    private LoadAdTask getMediumPriceAdTask() {
        if (mMediumPriceAdTask == null) {
            AdWrapper mediumPriceAdWrapper = mAdWrapperList.size() > 1 ? mAdWrapperList.get(1) : null;
            mMediumPriceAdTask = new LoadMediumPricedAdTask(mediumPriceAdWrapper, this);
        }

        return mMediumPriceAdTask;
    }

    /**
     * Uses index 2, and a null wrapper when the list has fewer than three entries.
     */
    @NonNull
    private LoadAdTask getLowPriceAdTask() {
        if (mLowPriceAdTask == null) {
            AdWrapper lowPriceAdWrapper = mAdWrapperList.size() > 2 ? mAdWrapperList.get(2) : null;
            mLowPriceAdTask = new LoadLowPricedAdTask(lowPriceAdWrapper, this);
        }

        return mLowPriceAdTask;
    }

    /**
     * Uses index 3, and a null wrapper when the list has fewer than four entries.
     */
    @NonNull
    private LoadAdTask getSupplementAdTask() {
        if (mSupplementAdTask == null) {
            AdWrapper supplementAdWrapper = mAdWrapperList.size() > 3 ? mAdWrapperList.get(3) : null;
            mSupplementAdTask = new LoadSupplementPricedAdTask(supplementAdWrapper, this);
        }

        return mSupplementAdTask;
    }

    /**
     * The client does the actual loading. startLoading receives a tier's wrapper, possibly null,
     * and the callback that tier's result must be reported to. onSuccess receives the chosen ad
     * together with the wrapper of the tier it came from.
     */
    public interface LauncherAdLoaderCallback {
        void startLoading(@Nullable AdWrapper adWrapper, @Nullable MADAdController.AdLoadCallBack callBack);

        void onSuccess(@Nullable Object launcherAd, @Nullable AdWrapper adWrapper);

        void onFail(String string);
    }

    /**
     * As an inner class, a task's startLoading reads the enclosing loader's mCallback; when none
     * is set, nothing loads and the status stays STATUS_LOADING.
     */
    public abstract class LoadAdTask {
        @NonNull
        public LauncherAdLoader mAdLoader;
        /**
         * Starts at loading and changes only through setLoadingStatus, which the tier callbacks
         * call with LOADED or FAILED.
         */
        public int mLoadStatus = STATUS_LOADING;
        @Nullable
        private AdWrapper mAdWrapper = null;

        public LoadAdTask(@Nullable AdWrapper adWrapper, @NonNull LauncherAdLoader adLoader) {
            mAdWrapper = adWrapper;
            mAdLoader = adLoader;
        }

        public AdWrapper getAdWrapper() {
            return mAdWrapper;
        }

        public void startLoading(MADAdController.AdLoadCallBack loadCallBack) {
            if (mCallback != null) {
                mCallback.startLoading(mAdWrapper, loadCallBack);
            }
        }

        public void setLoadingStatus(int loadingStatus) {
            mLoadStatus = loadingStatus;
        }

        public int getLoadingStatus() {
            return mLoadStatus;
        }
    }

    //inner classes
    public class LoadHighPricedAdTask extends LoadAdTask {

        /**
         * The tier subclasses add nothing; which tier a task serves comes only from the field it
         * is stored in and the callback loadAd passes to it.
         */
        public LoadHighPricedAdTask(@Nullable AdWrapper adWrapper, @NonNull LauncherAdLoader adLoader) {
            super(adWrapper, adLoader);
        }
    }

    public class LoadMediumPricedAdTask extends LoadAdTask {

        public LoadMediumPricedAdTask(@Nullable AdWrapper adWrapper, @NonNull LauncherAdLoader adLoader) {
            super(adWrapper, adLoader);
        }
    }

    public class LoadLowPricedAdTask extends LoadAdTask {

        public LoadLowPricedAdTask(@Nullable AdWrapper adWrapper, @NonNull LauncherAdLoader adLoader) {
            super(adWrapper, adLoader);
        }
    }

    public class LoadSupplementPricedAdTask extends LoadAdTask {

        public LoadSupplementPricedAdTask(@Nullable AdWrapper adWrapper, @NonNull LauncherAdLoader adLoader) {
            super(adWrapper, adLoader);
        }
    }
}
