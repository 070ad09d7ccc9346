/*
 * Stand-in for Firebase's FirebaseException (Firebase is not served here): the error that the
 * phone sign-in stand-in hands to onVerificationFailed.
 */
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
