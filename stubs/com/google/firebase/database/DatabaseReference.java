/*
 * Stand-in for Firebase Realtime Database's reference: a path into FirebaseDatabase's in-memory
 * tree. setValue stores an object's fields there (null removes the node); a single-value listener
 * gets the snapshot of its path on the main thread, as the real client delivers it.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * No name check here, unlike Firebase, whose child throws a DatabaseException for names
     * holding '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /**
     * Writes at once and returns nothing, unlike Firebase, which returns a Task.
     */
    public void setValue(Object value) {
        synchronized (database) {
            JsonObject node = database.root;
            String[] names = segments();
            for (int i = 0; i < names.length - 1; i++) {
                JsonElement next = node.get(names[i]);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    node.add(names[i], next);
                }
                node = next.getAsJsonObject();
            }
            if (value == null) {
                node.remove(names[names.length - 1]);
            } else {
                node.add(names[names.length - 1], new Gson().toJsonTree(value));
            }
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot;
        synchronized (database) {
            JsonElement node = database.root;
            for (String name : segments()) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(name) : null;
            }
            snapshot = new DataSnapshot(node == null ? null : node.deepCopy());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private String[] segments() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }
}
