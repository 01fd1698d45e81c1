// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served): phone sign-in
// is not available here, so every attempt answers "not signed in".
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Fails: no sign-in service to accept the credential. */
    public Task<Void> signInWithCredential(PhoneAuthCredential credential) {
        return Tasks.forException(PhoneAuthProvider.notAvailable());
    }
}
