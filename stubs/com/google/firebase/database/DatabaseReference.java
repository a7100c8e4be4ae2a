// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the empty database
// (no server is reached).
package com.google.firebase.database;

import java.util.List;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }
}
