/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
 * serves. Written from the app's calls only: it signs in whoever brings a Google id token and
 * fails without one. No Firebase project or network is involved.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null || credential.idToken == null || credential.idToken.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("A Google id token is needed to sign in"));
        }
        currentUser = new FirebaseUser();
        return Tasks.forResult(new AuthResult() {});
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
