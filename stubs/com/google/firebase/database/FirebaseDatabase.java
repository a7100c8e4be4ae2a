// Stand-in for Firebase Realtime Database: the server can't be had, so this is one in-memory tree
// per process, which nothing in the app writes. Value and child listeners get what is at their
// path (posted on the main looper) when they are added.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase sInstance;

    /** The whole tree: null (nothing writes it), a leaf (String, Boolean, Long, Double) or a Map. */
    private Object root;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase();
        }
        return sInstance;
    }

    public DatabaseReference getReference(String path) {
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) segments.add(s);
        }
        return new DatabaseReference(this, Collections.unmodifiableList(segments));
    }

    /** The key as a list index (0, 1, ... without leading zeros), or -1. */
    static int indexOf(String key) {
        if (key.isEmpty() || key.length() > 9 || (key.length() > 1 && key.charAt(0) == '0')) return -1;
        for (int i = 0; i < key.length(); i++) {
            if (!Character.isDigit(key.charAt(i))) return -1;
        }
        return Integer.parseInt(key);
    }

    synchronized void addValueListener(List<String> path, ValueEventListener listener) {
        postValue(listener, path, nodeAt(path));
    }

    synchronized void addChildListener(List<String> path, ChildEventListener listener) {
        postChildren(listener, childrenOf(nodeAt(path)));
    }

    private Object nodeAt(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> childrenOf(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
    }

    private static void postValue(ValueEventListener listener, List<String> path, Object node) {
        final DataSnapshot snapshot = new DataSnapshot(lastKey(path), node);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    /** Each child in key order, with the key before it. */
    private static void postChildren(ChildEventListener listener, Map<String, Object> children) {
        Handler main = new Handler(Looper.getMainLooper());
        String previous = null;
        for (Map.Entry<String, Object> e : children.entrySet()) {
            final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
            final String previousKey = previous;
            main.post(() -> listener.onChildAdded(snapshot, previousKey));
            previous = e.getKey();
        }
    }

    private static String lastKey(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }
}
