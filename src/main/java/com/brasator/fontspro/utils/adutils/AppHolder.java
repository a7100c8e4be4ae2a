/*
 * Gives global access to the process Application. It prefers the instance found by reflection when
 * the class loads and falls back to the one passed to init.
 */
package com.brasator.fontspro.utils.adutils;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

public class AppHolder {
    private static Application APP;
    private static final Application APP_REF;

    static {
        Application application = null;
        try {
            // Calls ActivityThread.currentApplication reflectively. Any Throwable is swallowed and
            // leaves APP_REF null.
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentApplication")
                    .invoke(null);
        } catch (Throwable ignore) {
            // ignore
        }
        APP_REF = application;
    }

    public static void init(Application app) {
        if (app != null) {
            APP = app;
        }
    }

    /**
     * Returns a global {@link Application} object of the current process.
     *
     * @return a global {@link Application} object
     */
    @Nullable
    public static Application getApp() {
        // The value from init is only used when the reflective lookup failed. If both are null,
        // the method returns null.
        return APP_REF != null ? APP_REF : APP;
    }

    @Nullable
    public static Context getApplicationContext() {
        if (APP_REF != null) {
            return APP_REF.getApplicationContext();
        }
        return APP != null ? APP.getApplicationContext() : null;
    }


}
