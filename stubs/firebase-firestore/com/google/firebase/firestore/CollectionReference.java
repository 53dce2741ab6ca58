// Stand-in for Cloud Firestore (firebase-firestore): the registry does not serve it. Documents live
// in memory in this process; the back-end stand-in or a test writes them with set, and
// snapshot listeners fire (on the main thread) when first added and on every change.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(@NonNull FirebaseFirestore firestore, @NonNull String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        // Any string is joined unchecked. The library throws IllegalArgumentException when the
        // resulting path does not name a document.
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
