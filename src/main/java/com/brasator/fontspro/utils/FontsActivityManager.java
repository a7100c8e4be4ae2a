/*
 * Keeps a weak reference to the activity last reported as current, so other code can reach it
 * without keeping it alive. A single instance, reads and writes share one lock, and a read yields
 * null until a value is set or after the activity has been collected.
 */
package com.brasator.fontspro.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class FontsActivityManager {
    private WeakReference<Activity> mCurrentActivityWeakRef;
    private final Object activityUpdateLock = new Object();

    /**
     * The nested holder creates INSTANCE when it is first accessed, which is thread-safe through
     * class initialisation.
     */
    public static class FontsActivityManagerImpl {
        public static final FontsActivityManager INSTANCE = new FontsActivityManager();
    }

    public static FontsActivityManager getInstance() {
        return FontsActivityManagerImpl.INSTANCE;
    }

    private FontsActivityManager() {
    }

    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        synchronized (activityUpdateLock) {
            if (mCurrentActivityWeakRef != null) {
                currentActivity = mCurrentActivityWeakRef.get();
            }
        }

        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        synchronized (activityUpdateLock) {
            mCurrentActivityWeakRef = new WeakReference<>(activity);
        }
    }
}
