// Stand-in for androidx.databinding's BaseObservable (databinding-runtime, not served here): an
// Observable that keeps its property-changed callbacks and tells them of a change of one property
// (notifyPropertyChanged) or of all of them (notifyChange, property id 0, BR._all).
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable implements Observable {
    private final List<OnPropertyChangedCallback> mCallbacks = new ArrayList<>();

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (mCallbacks) {
            if (!mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }

    /** Tells the callbacks that every property of this object may have changed. */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /** Tells the callbacks that the property with this BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        OnPropertyChangedCallback[] callbacks;
        synchronized (mCallbacks) {
            // A copy, so a callback may add or remove callbacks while it is told.
            callbacks = mCallbacks.toArray(new OnPropertyChangedCallback[0]);
        }
        // Working from the copy, a callback removed by an earlier one still gets told; the
        // library's registry skips callbacks removed mid-notification.
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
