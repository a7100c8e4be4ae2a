// Stand-in for androidx.databinding's ObservableArrayList (databinding-runtime, not served here):
// its one user only constructs it, so it is a plain ArrayList.
package androidx.databinding;

import java.util.ArrayList;

/**
 * Unlike the library's class, this tells no list-change callbacks about its changes.
 */
public class ObservableArrayList<T> extends ArrayList<T> {
}
