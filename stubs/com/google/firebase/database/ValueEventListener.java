// Stand-in for Firebase Realtime Database's ValueEventListener: gets the whole value at its path,
// once when added and after each change.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
