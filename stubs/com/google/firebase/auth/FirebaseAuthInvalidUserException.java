// Stand-in for Firebase Auth's FirebaseAuthInvalidUserException: sign-in or sign-up failed on an unknown user.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {

    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
