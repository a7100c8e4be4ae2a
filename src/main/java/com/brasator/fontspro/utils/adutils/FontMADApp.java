/*
 * Holds the process-wide start-up state of the ad module in static fields: initApp stores the
 * application context and starts SDK initialisation, and the getters read what it set.
 */
package com.brasator.fontspro.utils.adutils;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Start-up of the ad module: keeps the application context and initialises the Mobile Ads SDK.
 * isAdMobAdInited stays false until the SDK reports that initialisation completed.
 */
public class FontMADApp {
    /**
     * Declared volatile so that the completion callback's write is seen by readers on any thread.
     */
    private static volatile boolean sAdMobAdInited = false;
    private static volatile Context sContext;

    private FontMADApp() {
    }

    public static void initApp(Application application) {
        sContext = application.getApplicationContext();
        MobileAds.initialize(application, initializationStatus -> sAdMobAdInited = true);
    }

    public static boolean isAdMobAdInited() {
        return sAdMobAdInited;
    }

    /**
     * Null until initApp has run.
     */
    public static Context getContext() {
        return sContext;
    }
}
