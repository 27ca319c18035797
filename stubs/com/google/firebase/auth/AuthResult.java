/*
 * Stand-in for Firebase Authentication's AuthResult (see FirebaseAuth): the result of a sign-in.
 */
package com.google.firebase.auth;

public interface AuthResult {
}
