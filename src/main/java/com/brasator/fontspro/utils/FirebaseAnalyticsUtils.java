/*
 * Lazily creates one FirebaseAnalytics instance, tags it once with device and locale user
 * properties, and logs select-content and view-item events through it. A process-wide singleton
 * holds that instance, and a lock makes sure the setup runs only once even under concurrent
 * callers. Events with an empty type or category are dropped before anything is logged.
 */
package com.brasator.fontspro.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brasator.fontspro.app.FontsApp;

import java.util.Locale;
import java.util.TimeZone;

public class FirebaseAnalyticsUtils {
    private static final String TAG = "FirebaseAnalytics";
    /**
     * Guards the lazy creation in getFirebaseAnalytics so the user properties are set a single
     * time.
     */
    private final Object mLock = new Object();

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Public and non-final; only getInstance, synchronized on the class, creates it.
     */
    public static FirebaseAnalyticsUtils sInstance;

    public static synchronized FirebaseAnalyticsUtils getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAnalyticsUtils();
        }
        return sInstance;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        synchronized (mLock) {
            // The properties are set only on first creation, so later locale or time-zone changes
            // are not reflected until the process restarts.
            if(mFirebaseAnalytics == null) {
                Context context = FontsApp.getInstance().getApplicationContext();
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                mFirebaseAnalytics.setUserProperty("x_country", Locale.getDefault().getCountry());
                mFirebaseAnalytics.setUserProperty("x_language", Locale.getDefault().getLanguage());
                mFirebaseAnalytics.setUserProperty("channel", "google");
                mFirebaseAnalytics.setUserProperty("x_manufacturer", Build.MANUFACTURER);
                mFirebaseAnalytics.setUserProperty("x_time_zone", TimeZone.getDefault().getID());
                // Resources.getSystem reports the whole display, for example "1080x2340",
                // independent of the app's own configuration.
                DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
                mFirebaseAnalytics.setUserProperty("x_screen_size", dm.widthPixels+"x"+dm.heightPixels);
                mFirebaseAnalytics.setUserProperty("x_screen_density_dpi", String.valueOf(dm.densityDpi));
                try {
                    // The catch also covers getSystemService returning null; an empty operator
                    // name, as with no SIM, is skipped rather than stored.
                    String carrierName = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
                    if(!TextUtils.isEmpty(carrierName)) {
                        mFirebaseAnalytics.setUserProperty("x_network_operator", carrierName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return mFirebaseAnalytics;
    }

    /**
     * Logs "select_content" and "select_content_" + item name, with the action as content type.
     * @param action
     * @param itemId
     * @param itemName
     */
    public void sendEvent(String action, String itemId, String itemName) {
        // An empty action aborts before any logging; itemId and itemName are optional and added
        // only when non-empty.
        if(TextUtils.isEmpty(action)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, action);
        if(!TextUtils.isEmpty(itemId)) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        }

        if (!TextUtils.isEmpty(itemName)) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        }

        // The same bundle is logged twice, once under a name suffixed with itemName as given. An
        // empty name yields "select_content_" and null yields "select_content_null".
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT + "_" + itemName, bundle);

        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Logged as view_item, and only when the category is non-empty.
     */
    public void sendView(String category, String name) {
        if (TextUtils.isEmpty(category))
            return;

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);

        // The name is stored as both the item name and the item id.
        if (!TextUtils.isEmpty(name)) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);

            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, name);
        }
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }
}
