/*
 * Forwards event calls to FirebaseAnalyticsUtils and records the last labels or page name in one
 * shared static Bundle. That bundle is cleared and refilled on each labelled event or page start,
 * and getExtra returns the live object, not a copy.
 */
package com.brasator.fontspro.utils;

import android.content.Context;
import android.os.Bundle;

public class GoogleAnalyticsUtils {

    private static final Bundle mExtra = new Bundle();

    public static Bundle getExtra() {
        return mExtra;
    }

    public static final String SHOW = "SHOW";
    public static final  String CLICK = "click";

    public interface OperateType {
        String DOWNLOAD = "download";
        String OPEN = "open";
        String SLIDE = "slide";
        String CLICK = "click";
        String SHOW = "show";
        String ACTIVITY = "activity";
    }

    /**
     * category becomes the Firebase content type, action the item id, and labels[0] the item name;
     * with no labels the name is null, so the suffixed event is "select_content_null".
     */
    public static void sendEvent(String category, String action, String... labels) {
        if (labels != null && labels.length > 0) {
            // Cleared only when labels are present, so a call without labels leaves the previous
            // contents in place.
            mExtra.clear();
            for (int i = 0; i < labels.length; i++) {
                mExtra.putString("label_" + i, labels[i]);
            }
            FirebaseAnalyticsUtils.getInstance().sendEvent(category, action, labels[0]);
        } else {
            FirebaseAnalyticsUtils.getInstance().sendEvent(category, action, null);
        }
    }

    public static void startPage(Context context, String activityName) {
        // Logs "select_content_" plus activityName, with "FM_start" as the content type and
        // "activity" as the item id.
        FirebaseAnalyticsUtils.getInstance().sendEvent("FM_start", "activity", activityName);

        mExtra.clear();
        mExtra.putString("activityName", activityName);
    }
}
