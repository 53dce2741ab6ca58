// Stand-in for Cloud Firestore (firebase-firestore): the registry does not serve it. Documents live
// in memory in this process; the back-end stand-in or a test writes them with set, and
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

    DocumentReference(@NonNull FirebaseFirestore firestore, @NonNull String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Replaces the document's fields. */
    @NonNull
    public Task<Void> set(@NonNull Map<String, Object> data) {
        // The stored copy and the queued listener posts are done before return, and the task is
        // already complete. The library's task completes once the server acknowledges the write.
        firestore.write(path, data);
        return Tasks.forResult(null);
    }

    /** Hears the current state at once, then every change. */
    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, listener);
    }
}
