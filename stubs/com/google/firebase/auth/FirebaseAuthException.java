// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served): phone sign-in
// is not available here, so every attempt answers "not signed in".
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
