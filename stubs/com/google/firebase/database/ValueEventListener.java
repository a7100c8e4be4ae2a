// Stand-in for Firebase Realtime Database's ValueEventListener: gets the whole value at its path
// when added.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
