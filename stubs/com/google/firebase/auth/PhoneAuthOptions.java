// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served): phone sign-in
// is not available here, so every attempt answers "not signed in".
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

public class PhoneAuthOptions {
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    PhoneAuthOptions(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder();
    }

    public static class Builder {
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

        /**
         * Phone number, timeout, activity and resend token are dropped; only the callbacks reach
         * PhoneAuthOptions.
         */
        public Builder setPhoneNumber(String phoneNumber) { return this; }

        public Builder setTimeout(Long timeout, TimeUnit unit) { return this; }

        public Builder setActivity(Activity activity) { return this; }

        public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken token) { return this; }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public PhoneAuthOptions build() {
            return new PhoneAuthOptions(callbacks);
        }
    }
}
