// Stand-in for Firebase Realtime Database's DataSnapshot: an unchangeable copy of the value at a
// path, handed out as the real one does (children whose keys are 0..n read back as an ArrayList,
// other children as a HashMap, whole numbers as Long).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    /** The value at this path as plain Java objects, or null when nothing is there. */
    public Object getValue() {
        return toJava(node);
    }

    private static Object toJava(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> children = (Map<?, ?>) node;
        int maxIndex = -1;
        boolean indexed = true;
        for (Object k : children.keySet()) {
            int index = FirebaseDatabase.indexOf((String) k);
            if (index < 0) {
                indexed = false;
                break;
            }
            maxIndex = Math.max(maxIndex, index);
        }
        // Like the real database: a list when more than half of the slots 0..max are filled.
        if (indexed && children.size() * 2 > maxIndex + 1) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i <= maxIndex; i++) {
                list.add(toJava(children.get(String.valueOf(i))));
            }
            return list;
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> e : children.entrySet()) {
            map.put((String) e.getKey(), toJava(e.getValue()));
        }
        return map;
    }
}
