// Stand-in for Cloud Firestore (not served by the registry): documents live in memory.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/**
 * An in-memory store of documents by path ("collection/id"). A test or the server stand-in writes
 * a document with DocumentReference.set, which tells the document's listeners.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Map<String, DocumentReference> documents = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized DocumentReference document(String path) {
        DocumentReference reference = documents.get(path);
        if (reference == null) {
            reference = new DocumentReference(path);
            documents.put(path, reference);
        }
        return reference;
    }
}
