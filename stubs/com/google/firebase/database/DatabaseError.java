/*
 * Stand-in for the Firebase Realtime Database client (not served here): see FirebaseDatabase. The
 * in-memory database never fails, so nothing makes one.
 */
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
