/*
 * Provides one Handler bound to the main looper, created the first time getInstance touches the
 * holder class, so anything posted to it runs on the UI thread.
 */
package com.brasator.fontspro.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerFactory {

    public static class HandlerHolder {
        private static final Handler INSTANCE = new SafetyHandler();

        private HandlerHolder() {
        }
    }

    public static class SafetyHandler extends Handler {
        private SafetyHandler() {
            super(Looper.getMainLooper());
        }
    }

    public static Handler getInstance() {
        return HandlerHolder.INSTANCE;
    }

    private HandlerFactory(){

    }
}
