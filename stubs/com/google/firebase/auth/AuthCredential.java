/*
 * Stand-in for Firebase Authentication's AuthCredential (see FirebaseAuth): the Google tokens.
 */
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;
    final String accessToken;

    AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
