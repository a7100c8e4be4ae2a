// Stand-in for Firebase Realtime Database's DatabaseError: the reason a listener was cancelled. The
// empty database never cancels a listener, so none is ever made.
package com.google.firebase.database;

public final class DatabaseError {
    private DatabaseError() {
    }
}
