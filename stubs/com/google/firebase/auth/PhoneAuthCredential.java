/*
 * Stand-in for Firebase Auth's PhoneAuthCredential (Firebase is not served here): what a verified
 * number hands to onVerificationCompleted. It carries nothing the app reads.
 */
package com.google.firebase.auth;

public class PhoneAuthCredential {
    PhoneAuthCredential() {
    }
}
