// Stand-in for Cloud Firestore (firebase-firestore): the registry does not serve it. Documents live
// in memory in this process; the back-end stand-in or a test writes them with set/update, and
// snapshot listeners fire (on the main thread) when first added and on every change.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

/** A document path in the in-memory store. */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;
    private final String id;

    DocumentReference(@NonNull FirebaseFirestore firestore, @NonNull String path) {
        this.firestore = firestore;
        this.path = path;
        this.id = path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getPath() {
        return path;
    }

    /** Replaces the document's fields. */
    @NonNull
    public Task<Void> set(@NonNull Map<String, Object> data) {
        firestore.write(path, data, false);
        return Tasks.forResult(null);
    }

    /** Changes the given fields of an existing document. */
    @NonNull
    public Task<Void> update(@NonNull Map<String, Object> data) {
        if (!firestore.write(path, data, true)) {
            return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path));
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.snapshot(path));
    }

    /** Hears the current state at once, then every change. */
    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, listener);
    }
}
