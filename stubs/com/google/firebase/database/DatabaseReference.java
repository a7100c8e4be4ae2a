// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the in-memory database
// whose value can be set (no server is reached; the listeners of the changed paths are told).
package com.google.firebase.database;

import java.util.List;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    /**
     * Stores value here: null removes it; a Map or List becomes children (list items under "0",
     * "1", ...); String, Boolean and numbers (read back as Long or Double) are leaves.
     */
    public void setValue(Object value) {
        database.set(path, value);
    }
}
