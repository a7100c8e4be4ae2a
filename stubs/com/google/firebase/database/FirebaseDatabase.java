// Stand-in for Firebase Realtime Database: the server can't be had and nothing in the app writes
// to it, so the database is empty. A value listener is told, on the main looper, that nothing is
// at its path; a child listener hears of no children.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseDatabase {
    private static FirebaseDatabase sInstance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase();
        }
        return sInstance;
    }

    /**
     * Empty segments are dropped and no character is checked, where the SDK throws on a path
     * holding '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference getReference(String path) {
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) segments.add(s);
        }
        return new DatabaseReference(this, Collections.unmodifiableList(segments));
    }

    void addValueListener(List<String> path, ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
