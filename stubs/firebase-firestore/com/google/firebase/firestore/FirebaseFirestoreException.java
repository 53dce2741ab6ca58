// Stand-in for Cloud Firestore (not served by the registry): a failed listen.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
