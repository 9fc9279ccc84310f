// Stand-in for com.google.firebase:firebase-auth, which no registry here serves (see FirebaseAuth).
package com.google.firebase.auth;

public abstract class AuthCredential {

    AuthCredential() {
    }
}
