/*
 * A ConcurrentHashMap whose put also schedules a delayed message on a TimesUpHandler, so a
 * listener hears when a value has stayed in the map for the set time. Each qualifying put sends
 * its own message, and earlier messages are not cancelled. When a message arrives, the handler
 * checks that the entry still holds the value before notifying.
 */
package com.brasator.fontspro.utils.adutils;

import android.os.Message;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @description Map that schedules a time-up notification for each value put into it
 */

public class TimerMap<K, V> extends ConcurrentHashMap<K, V> {
    /**
     * Because this is a non-static inner class, each pending TimesUpData also holds its TimerMap
     * strongly until the message is handled.
     */
    public class TimesUpData {
        // Weak references to the stored value, its key and the listener to notify
        public WeakReference<V> mOrigAd = null;
        public WeakReference<K> mOrigAdKey = null;
        public WeakReference<TimesUpListener> mListener = null;
    }
    private WeakReference<TimesUpListener> mAutoDestroyListener = null;
    /**
     * Delay in milliseconds; 0 or less turns scheduling off. updateTimerTime affects only puts
     * made after the call.
     */
    private long mTimerTime = 0;
    @Nullable
    private TimesUpHandler mTimeUpHandler = null;
    public interface TimesUpListener<K> {
        public abstract void OnPutTimesUp(K adKey, Object adValue, Map map);
    }

    public TimerMap(@Nullable TimesUpListener listener, long time) {
        mAutoDestroyListener = new WeakReference<>(listener);
        mTimerTime = time;
        init();
    }

    public void updateTimerTime(long time) {
        mTimerTime = time;
    }

    private void init() {
        if (null == mTimeUpHandler) {
            mTimeUpHandler = new TimesUpHandler(this);
        }
    }
    @Override
    public V put(K key, V value) {
        // A null value skips the timer, and ConcurrentHashMap then rejects it in super.put with a
        // NullPointerException.
        if (null != value && null != mTimeUpHandler && mTimerTime > 0) {
            TimesUpData data = new TimesUpData();
            data.mOrigAd = new WeakReference<>(value);
            data.mOrigAdKey = new WeakReference<K>(key);
            data.mListener = mAutoDestroyListener;
            Message msg = mTimeUpHandler.obtainMessage(TimesUpHandler.MSG_PUT_IN_TIME_UP, data);
            mTimeUpHandler.sendMessageDelayed(msg, mTimerTime);
        }
        return super.put(key, value);
    }
}
