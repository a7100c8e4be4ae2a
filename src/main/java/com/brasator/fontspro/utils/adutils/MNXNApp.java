/*
 * Keeps the first Context passed to init and returns it from getContext, which returns null before
 * init is called; later init calls leave the stored context and the single instance unchanged.
 */
package com.brasator.fontspro.utils.adutils;

import android.content.Context;

public class MNXNApp {
    private static final Object INSTANCE_LOCK = new Object();
    private static final Object CONTEXT_LOCK = new Object();
    private static MNXNApp sInstance;
    private static Context mAppContext;

    public static void init(Context context) {
        synchronized (INSTANCE_LOCK) {
            if (null == sInstance) {
                sInstance = new MNXNApp();
            }
        }
        synchronized (CONTEXT_LOCK) {
            if (null == mAppContext) {
                mAppContext = context;
            }
        }
    }

    public static Context getContext() {
        synchronized (CONTEXT_LOCK) {
            return mAppContext;
        }
    }
}
