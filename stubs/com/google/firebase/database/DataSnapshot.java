// Stand-in for Firebase Realtime Database's DataSnapshot: what is at a path of the empty database,
// which is nothing.
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;

    DataSnapshot(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The value at this path: null, as nothing is there. */
    public Object getValue() {
        return null;
    }
}
