/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), a sign-in service that
 * is not served here: there is no session to end, so signing out only says so in Logcat.
 */
package com.google.firebase.auth;

import android.util.Log;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
        Log.i("FirebaseAuth", "signOut");
    }
}
