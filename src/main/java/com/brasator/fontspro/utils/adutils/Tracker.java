/*
 * Singleton created when the class loads. It forwards onEvent and onEventRealTime calls to a
 * TrackerHook set with enableReport and drops them while no hook is set. It keeps its own hook
 * separate from MUTracker's, so enabling one does not enable the other.
 */
package com.brasator.fontspro.utils.adutils;

import android.content.Context;
import android.os.Bundle;

final public class Tracker {
    // Singleton pattern
    private static final Tracker sInstance = new Tracker();
    public interface TrackerHook {
        public void onEvent(
                Context ctx,
                String eventCategory,
                String eventAction,
                String eventLabel,
                Bundle params);
        public void onEventRealTime(
                Context ctx,
                String eventCategory,
                String eventAction,
                String eventLabel,
                Bundle params);
    }
    private Tracker() {

    }
    /**
     * Returns the instance built at class load; no code in this class replaces it.
     */
    public static Tracker getInstance() {
        return sInstance;
    }
    private Tracker.TrackerHook mListener = null;
    /**
     * Replaces the previous hook; passing null stops forwarding.
     */
    public void enableReport(Tracker.TrackerHook hook) {
        mListener = hook;
    }
    public static void onEventRealTime(
            Context ctx,
            String eventCategory,
            String eventAction,
            String eventLabel,
            Bundle params) {
        Tracker.getInstance().runOnEventRealTime(ctx, eventCategory, eventAction, eventLabel, params);
    }
    public static void onEvent(
            Context ctx,
            String eventCategory,
            String eventAction,
            String eventLabel,
            Bundle params) {
        Tracker.getInstance().runOnEvent(ctx, eventCategory, eventAction, eventLabel, params);
    }
    private void runOnEventRealTime(
            Context ctx,
            String eventCategory,
            String eventAction,
            String eventLabel,
            Bundle params) {
        // The hook is checked on every call, so events sent before enableReport are lost, not
        // buffered.
        if (null != mListener) {
            mListener.onEventRealTime(ctx, eventCategory, eventAction, eventLabel, params);
        }
    }
    private void runOnEvent(
            Context ctx,
            String eventCategory,
            String eventAction,
            String eventLabel,
            Bundle params) {
        if (null != mListener) {
            mListener.onEvent(ctx, eventCategory, eventAction, eventLabel, params);
        }
    }
}
