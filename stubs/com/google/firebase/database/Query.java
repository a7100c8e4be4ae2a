// Stand-in for Firebase Realtime Database's Query: a path in the empty database that listeners
// are added to. Events are delivered on the main looper.
package com.google.firebase.database;

import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(path, listener);
        return listener;
    }

    /** The empty database has no children to tell the listener of. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        return listener;
    }
}
