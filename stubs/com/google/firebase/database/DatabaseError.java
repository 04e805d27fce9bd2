/*
 * Stand-in for Firebase Realtime Database's DatabaseError: the in-memory tree cancels no read.
 */
package com.google.firebase.database;

public class DatabaseError {
}
