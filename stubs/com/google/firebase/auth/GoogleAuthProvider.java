/*
 * Stand-in for Firebase Authentication's GoogleAuthProvider (see FirebaseAuth): makes the
 * credential that carries the Google id token.
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken, accessToken);
    }
}
