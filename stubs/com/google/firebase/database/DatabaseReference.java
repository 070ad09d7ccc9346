/*
 * Stand-in for the Firebase Realtime Database client (not served here): see FirebaseDatabase. A
 * reference is a '/'-separated path in the in-memory tree; a key with '.', '#', '$', '[' or ']' is
 * refused, as the real client refuses it.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    String getPath() {
        return path;
    }

    public DatabaseReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String key : pathString.split("/")) {
            if (key.matches(".*[.#$\\[\\]].*")) {
                throw new DatabaseException("Invalid Firebase Database path: " + pathString);
            }
            if (!key.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(key);
            }
        }
        return new DatabaseReference(database, joined.toString());
    }

    /** Applied at once; a null value deletes the node. A denied write fails and changes nothing. */
    public Task<Void> setValue(Object value) {
        if (database.isDenied(path)) {
            return Tasks.forException(new DatabaseException("Permission denied: " + path));
        }
        database.write(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.deliver(path, listener);
    }

    /** Delivers the node now and again after every change at, above or under it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.watch(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unwatch(listener);
    }
}
