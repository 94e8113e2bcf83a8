// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException: sign-in or sign-up failed on an email already in use.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {

    public FirebaseAuthUserCollisionException(String errorCode, String message) {
        super(errorCode, message);
    }
}
