/*
 * Stand-in for the Firebase Realtime Database client (not served here, and the database is a
 * server): an in-memory tree of nodes, one per process. Writes are applied at once; every
 * snapshot is delivered asynchronously on the main Looper, as the real client does.
 */
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static Application owner;

    private final Map<String, Object> root = new TreeMap<>();
    private final List<String> watchedPaths = new ArrayList<>();
    private final List<ValueEventListener> watchers = new ArrayList<>();
    private final List<String> deniedPaths = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The database of this process: a new Application (a new process) starts an empty one. */
    public static synchronized FirebaseDatabase getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || owner != application) {
            instance = new FirebaseDatabase();
            owner = application;
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, "").child(path);
    }

    /**
     * Stands for the server's security rules: from now on, reads and writes at or under path are
     * denied (a read reaches onCancelled, a write's Task fails).
     */
    public synchronized void deny(String path) {
        deniedPaths.add(path);
    }

    synchronized boolean isDenied(String path) {
        for (String denied : deniedPaths) {
            if (isAtOrUnder(path, denied)) {
                return true;
            }
        }
        return false;
    }

    synchronized void write(String path, Object value) {
        String[] keys = path.split("/");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof Map)) {
                node.put(keys[i], new TreeMap<String, Object>());
            }
            node = (Map<String, Object>) node.get(keys[i]);
        }
        if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], value);
        }
        prune(root, keys, 0);
        for (int i = 0; i < watchers.size(); i++) {
            String watched = watchedPaths.get(i);
            if (isAtOrUnder(path, watched) || isAtOrUnder(watched, path)) {
                deliver(watched, watchers.get(i));
            }
        }
    }

    synchronized void watch(String path, ValueEventListener listener) {
        watchedPaths.add(path);
        watchers.add(listener);
        deliver(path, listener);
    }

    synchronized void unwatch(ValueEventListener listener) {
        int i = watchers.indexOf(listener);
        if (i >= 0) {
            watchers.remove(i);
            watchedPaths.remove(i);
        }
    }

    void deliver(final String path, final ValueEventListener listener) {
        final boolean denied = isDenied(path);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (denied) {
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                listener.onDataChange(new DataSnapshot(new DatabaseReference(FirebaseDatabase.this, path), read(path)));
            }
        });
    }

    /** A copy of the node at path, or null where there is none. */
    private synchronized Object read(String path) {
        Object node = root;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
        }
        return copy(node);
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            copy.put(e.getKey(), copy(e.getValue()));
        }
        return copy;
    }

    /** Drops the nodes along keys that were left with no children; true when node is empty. */
    private static boolean prune(Map<String, Object> node, String[] keys, int i) {
        if (i < keys.length && node.get(keys[i]) instanceof Map
                && prune((Map<String, Object>) node.get(keys[i]), keys, i + 1)) {
            node.remove(keys[i]);
        }
        return node.isEmpty();
    }

    private static boolean isAtOrUnder(String path, String ancestor) {
        return ancestor.isEmpty() || path.equals(ancestor) || path.startsWith(ancestor + "/");
    }
}
