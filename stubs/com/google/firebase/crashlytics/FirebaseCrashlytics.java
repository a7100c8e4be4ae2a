// Stand-in for Firebase Crashlytics: one instance per process that keeps the custom keys it is
// given (no report is sent anywhere).
package com.google.firebase.crashlytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics sInstance;

    private final Map<String, Object> customKeys = new ConcurrentHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseCrashlytics();
        }
        return sInstance;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value == null ? "" : value);
    }

    public void setCustomKey(String key, int value) {
        customKeys.put(key, value);
    }
}
