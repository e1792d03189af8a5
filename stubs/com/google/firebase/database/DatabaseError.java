/*
 * Stand-in for Firebase Realtime Database's error; the in-memory replacement never fails a read.
 */
package com.google.firebase.database;

public class DatabaseError {
    private String message;

    public String getMessage() {
        return message;
    }
}
