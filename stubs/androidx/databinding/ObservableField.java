// Stand-in for androidx.databinding's ObservableField (databinding-runtime, not served here): holds
// one value; set() with a different value tells the registered callbacks (property id 0).
package androidx.databinding;

/**
 * Unlike the library's class, this has no constructor taking dependency Observables.
 */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
