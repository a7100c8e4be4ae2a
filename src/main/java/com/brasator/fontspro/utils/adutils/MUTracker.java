/*
 * Forwards tracking events from static calls to one hook installed with enableReport; while no
 * hook is set, events are dropped. onEvent and onEventRealTime each pass their arguments unchanged
 * to the hook method of the same name.
 */
package com.brasator.fontspro.utils.adutils;

import android.content.Context;
import android.os.Bundle;

/**
 * @Description the Tracker class of the universal module
 */

public class MUTracker {
    /**
     * Holder idiom: INSTANCE is built when this nested class is first loaded, which the JVM does
     * once and thread-safely on the first getInstance call.
     */
    public static class MUTrackerLoader {
        private static final MUTracker INSTANCE = new MUTracker();

        private MUTrackerLoader() {

        }
    }

    private MUTracker() {

    }

    public static MUTracker getInstance() {
        return MUTracker.MUTrackerLoader.INSTANCE;
    }

    private MUTrackerHook mTrackerHook;

    /**
     * Replaces any earlier hook; passing null turns reporting off.
     */
    public void enableReport(MUTrackerHook hook) {
        mTrackerHook = hook;
    }

    public interface MUTrackerHook {
        void onEvent(Context ctx,
                     String eventCategory,
                     String eventAction,
                     String eventLabel,
                     Bundle params);
        void onEventRealTime(Context ctx,
                             String eventCategory,
                             String eventAction,
                             String eventLabel,
                             Bundle params);
        void onAgentOnUse(Bundle bundle, String eventID);
        void onAgentInit(Context context);
    }

    public static void onEvent(Context ctx,
                               String eventCategory,
                               String eventAction,
                               String eventLabel,
                               Bundle params) {
        MUTracker.getInstance().runOnEvent(ctx, eventCategory, eventAction, eventLabel, params);
    }


    public static void onEventRealTime(Context ctx,
                                       String eventCategory,
                                       String eventAction,
                                       String eventLabel,
                                       Bundle params) {
        MUTracker.getInstance().runOnEventRealTime(ctx, eventCategory, eventAction, eventLabel, params);
    }

    private void runOnEvent(Context ctx,
                            String eventCategory,
                            String eventAction,
                            String eventLabel,
                            Bundle params) {
        // The hook field is read on each call, so a hook set after some events were sent receives
        // only later events; earlier events are not queued.
        if (null != mTrackerHook) {
            mTrackerHook.onEvent(ctx, eventCategory, eventAction, eventLabel, params);
        }
    }

    private void runOnEventRealTime(Context ctx,
                                    String eventCategory,
                                    String eventAction,
                                    String eventLabel,
                                    Bundle params) {
        if (null != mTrackerHook) {
            mTrackerHook.onEventRealTime(ctx, eventCategory, eventAction, eventLabel, params);
        }
    }
}
