// Stand-in for Firebase Auth's FirebaseAuthException: an auth failure (its message; the code is not kept).
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
    }
}
