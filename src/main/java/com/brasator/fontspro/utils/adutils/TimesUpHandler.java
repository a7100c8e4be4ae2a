/*
 * Handles the delayed messages that TimerMap.put sends and, once the delay has passed, calls the
 * map's listener with the key, the value and the map. It holds the map only weakly. It drops the
 * message if the map, key or value has been collected, or if the listener is gone.
 */
package com.brasator.fontspro.utils.adutils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class TimesUpHandler extends Handler {

    public static final int MSG_PUT_IN_TIME_UP = 1001;

    private WeakReference<TimerMap> mMapRef = null;

    public TimesUpHandler(@NonNull TimerMap map) {
        // Uses the main looper, so OnPutTimesUp runs on the main thread whichever thread called
        // put.
        super(Looper.getMainLooper());
        mMapRef = new WeakReference<TimerMap>(map);
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        TimerMap map = null;
        if (null != mMapRef) {
            map = mMapRef.get();
        }
        if (null == map) {
            return;
        }
        if (MSG_PUT_IN_TIME_UP == what) {
            if (msg.obj != null && msg.obj instanceof TimerMap.TimesUpData) {
                TimerMap.TimesUpData data = (TimerMap.TimesUpData) msg.obj;
                Object jsonAd = null;
                if (data.mOrigAd != null) {
                    jsonAd = data.mOrigAd.get();
                }
                Object adUnitID = null;
                if (data.mOrigAdKey != null) {
                    adUnitID = data.mOrigAdKey.get();
                }
                if (jsonAd == null || adUnitID == null) {
                    return;
                }
                // only notify if the entry still holds the value this timer was started for
                Object origAd = map.get(adUnitID);
                // Compared with equals, not identity. For example, put(k, a) then put(k, b) before
                // the delay: a's message finds b and is skipped, and b's own message notifies
                // later.
                if (null != origAd && origAd.equals(jsonAd)) {
                    Object refListener = data.mListener.get();
                    if (null != refListener) {
                        if (refListener instanceof TimerMap.TimesUpListener) {
                            ((TimerMap.TimesUpListener) refListener).OnPutTimesUp(adUnitID, jsonAd, map);
                        }
                    }
                }
            }
        }

    }
}
