// Stand-in for Cloud Firestore (firebase-firestore): the registry does not serve it. Documents live
// in memory in this process; the back-end stand-in or a test writes them with set, and
// snapshot listeners fire (on the main thread) when first added and on every change.
package com.google.firebase.firestore;

public interface ListenerRegistration {

    /** Stops the listener; it gets no more events. */
    void remove();
}
