// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served): phone sign-in
// is not available here, so every attempt answers "not signed in".
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    static FirebaseAuthException notAvailable() {
        return new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED", "Phone sign-in is not available.");
    }

    /** No code is sent: the callbacks hear, on the main thread, that the operation is not allowed. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        if (options.callbacks != null) new Handler(Looper.getMainLooper()).post(() -> options.callbacks.onVerificationFailed(notAvailable()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential();
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
