// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served): phone sign-in
// is not available here, so every attempt answers "not signed in".
package com.google.firebase.auth;

public class PhoneAuthCredential {
}
