/*
 * Stand-in for the Firebase Realtime Database client (not served here): see FirebaseDatabase.
 * Thrown for a path the real client refuses, and the cause of a denied write's failed Task.
 */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    DatabaseException(String message) {
        super(message);
    }
}
