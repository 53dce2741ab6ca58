// Stand-in for Cloud Firestore (not served by the registry): one in-memory document.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listeners get the current snapshot when they register and again after each set.
 */
public class DocumentReference {
    private final String path;
    private final List<EventListener<DocumentSnapshot>> listeners = new ArrayList<>();
    private Map<String, Object> data;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public ListenerRegistration addSnapshotListener(final EventListener<DocumentSnapshot> listener) {
        DocumentSnapshot snapshot;
        synchronized (this) {
            listeners.add(listener);
            snapshot = new DocumentSnapshot(path, data);
        }
        listener.onEvent(snapshot, null);
        return () -> {
            synchronized (DocumentReference.this) {
                listeners.remove(listener);
            }
        };
    }

    public void set(Map<String, Object> newData) {
        List<EventListener<DocumentSnapshot>> targets;
        DocumentSnapshot snapshot;
        synchronized (this) {
            data = new HashMap<>(newData);
            snapshot = new DocumentSnapshot(path, data);
            targets = new ArrayList<>(listeners);
        }
        for (EventListener<DocumentSnapshot> listener : targets) {
            listener.onEvent(snapshot, null);
        }
    }
}
