/*
 * Stand-in for the Firebase Realtime Database client (not served here): see FirebaseDatabase. A
 * denied read gets one.
 */
package com.google.firebase.database;

public class DatabaseError {
    DatabaseError() {
    }
}
