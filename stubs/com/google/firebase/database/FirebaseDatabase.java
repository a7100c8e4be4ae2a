// Stand-in for Firebase Realtime Database: the server can't be had, so this is one small in-memory
// tree per process. setValue at a path stores a value; value and child listeners get what is at
// their path (posted on the main looper) when added and after each change there.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase sInstance;

    /** Children are ordered as the real database orders keys: integer keys first, by value. */
    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        int ia = indexOf(a);
        int ib = indexOf(b);
        if (ia >= 0 && ib >= 0) return Integer.compare(ia, ib);
        if (ia >= 0) return -1;
        if (ib >= 0) return 1;
        return a.compareTo(b);
    };

    /** The whole tree: null, a leaf (String, Boolean, Long, Double) or an unmodifiable SortedMap. */
    private Object root;
    private final List<ValueRegistration> valueListeners = new ArrayList<>();
    private final List<ChildRegistration> childListeners = new ArrayList<>();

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

    synchronized void set(List<String> path, Object value) {
        root = replace(root, path, 0, normalize(value));
        for (ValueRegistration reg : valueListeners) {
            Object now = nodeAt(reg.path);
            if (!Objects.equals(now, reg.last)) {
                reg.last = now;
                postValue(reg.listener, reg.path, now);
            }
        }
        for (ChildRegistration reg : childListeners) {
            Map<String, Object> now = childrenOf(nodeAt(reg.path));
            postChildChanges(reg.listener, reg.last, now);
            reg.last = now;
        }
    }

    synchronized void addValueListener(List<String> path, ValueEventListener listener) {
        ValueRegistration reg = new ValueRegistration(path, listener);
        reg.last = nodeAt(path);
        valueListeners.add(reg);
        postValue(listener, path, reg.last);
    }

    synchronized void addChildListener(List<String> path, ChildEventListener listener) {
        ChildRegistration reg = new ChildRegistration(path, listener);
        reg.last = childrenOf(nodeAt(path));
        childListeners.add(reg);
        postChildChanges(listener, Collections.emptyMap(), reg.last);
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

    @SuppressWarnings("unchecked")
    private static Object replace(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) children.putAll((Map<String, Object>) node);
        Object child = replace(children.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            children.remove(path.get(i));
        } else {
            children.put(path.get(i), child);
        }
        return children.isEmpty() ? null : Collections.unmodifiableSortedMap(children);
    }

    /** Turns what setValue is given into the tree's own form; empty maps and lists store nothing. */
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Integer || value instanceof Long || value instanceof Short
                || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) return ((Number) value).doubleValue();
        SortedMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = normalize(list.get(i));
                if (child != null) children.put(String.valueOf(i), child);
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null) children.put(String.valueOf(e.getKey()), child);
            }
        } else {
            throw new IllegalArgumentException("Cannot store " + value.getClass().getName()
                    + " in the database: use a Map, List, String, Boolean or number");
        }
        return children.isEmpty() ? null : Collections.unmodifiableSortedMap(children);
    }

    private static void postValue(ValueEventListener listener, List<String> path, Object node) {
        final DataSnapshot snapshot = new DataSnapshot(lastKey(path), node);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    /** Removals, then additions and changes in key order, each with the key before it. */
    private static void postChildChanges(ChildEventListener listener, Map<String, Object> before,
                                         Map<String, Object> after) {
        Handler main = new Handler(Looper.getMainLooper());
        for (Map.Entry<String, Object> e : before.entrySet()) {
            if (!after.containsKey(e.getKey())) {
                final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                main.post(() -> listener.onChildRemoved(snapshot));
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : after.entrySet()) {
            final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
            final String previousKey = previous;
            if (!before.containsKey(e.getKey())) {
                main.post(() -> listener.onChildAdded(snapshot, previousKey));
            } else if (!Objects.equals(before.get(e.getKey()), e.getValue())) {
                main.post(() -> listener.onChildChanged(snapshot, previousKey));
            }
            previous = e.getKey();
        }
    }

    private static String lastKey(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    private static final class ValueRegistration {
        final List<String> path;
        final ValueEventListener listener;
        Object last;

        ValueRegistration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private static final class ChildRegistration {
        final List<String> path;
        final ChildEventListener listener;
        Map<String, Object> last;

        ChildRegistration(List<String> path, ChildEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
