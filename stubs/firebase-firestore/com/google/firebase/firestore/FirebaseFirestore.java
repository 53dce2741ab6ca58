// Stand-in for Cloud Firestore (firebase-firestore): the registry does not serve it. Documents live
// in memory in this process; the back-end stand-in or a test writes them with set, and
// snapshot listeners fire (on the main thread) when first added and on every change.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The in-memory document store: documents by path and their snapshot listeners. */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseFirestore() {
    }

    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        // The path is unchecked. The library throws IllegalArgumentException when the path does
        // not name a collection.
        return new CollectionReference(this, collectionPath);
    }

    synchronized DocumentSnapshot snapshot(String path) {
        return new DocumentSnapshot(path.substring(path.lastIndexOf('/') + 1), documents.get(path));
    }

    /** Writes the fields and tells the listeners. */
    void write(String path, Map<String, Object> data) {
        List<EventListener<DocumentSnapshot>> targets;
        DocumentSnapshot snapshot;
        synchronized (this) {
            documents.put(path, new HashMap<>(data));
            snapshot = snapshot(path);
            List<EventListener<DocumentSnapshot>> list = listeners.get(path);
            targets = list == null ? new ArrayList<EventListener<DocumentSnapshot>>() : new ArrayList<>(list);
        }
        for (EventListener<DocumentSnapshot> listener : targets) {
            deliver(path, listener, snapshot);
        }
    }

    ListenerRegistration listen(String path, EventListener<DocumentSnapshot> listener) {
        DocumentSnapshot snapshot;
        synchronized (this) {
            List<EventListener<DocumentSnapshot>> list = listeners.get(path);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(path, list);
            }
            list.add(listener);
            snapshot = snapshot(path);
        }
        deliver(path, listener, snapshot);
        return () -> {
            synchronized (FirebaseFirestore.this) {
                List<EventListener<DocumentSnapshot>> list = listeners.get(path);
                if (list != null) {
                    list.remove(listener);
                }
            }
        };
    }

    private void deliver(String path, EventListener<DocumentSnapshot> listener, DocumentSnapshot snapshot) {
        mainHandler.post(() -> {
            boolean active;
            synchronized (FirebaseFirestore.this) {
                List<EventListener<DocumentSnapshot>> list = listeners.get(path);
                active = list != null && list.contains(listener);
            }
            if (active) {
                listener.onEvent(snapshot, null);
            }
        });
    }
}
