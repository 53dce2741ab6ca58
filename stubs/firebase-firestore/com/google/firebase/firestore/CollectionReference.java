// Stand-in for Cloud Firestore (not served by the registry): a collection of in-memory documents.
package com.google.firebase.firestore;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return firestore.document(path + "/" + documentPath);
    }
}
