// Stand-in for Firebase Auth's FirebaseAuthActionCodeException: sign-in or sign-up failed on an invalid action code.
package com.google.firebase.auth;

public class FirebaseAuthActionCodeException extends FirebaseAuthException {

    public FirebaseAuthActionCodeException(String errorCode, String message) {
        super(errorCode, message);
    }
}
