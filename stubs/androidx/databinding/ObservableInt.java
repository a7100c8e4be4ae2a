// Stand-in for androidx.databinding's ObservableInt (databinding-runtime, not served here): holds
// one int; set() with a different value tells the registered callbacks (property id 0).
package androidx.databinding;

/**
 * Unlike the library's ObservableInt, this is not Parcelable and takes no dependency Observables.
 */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
