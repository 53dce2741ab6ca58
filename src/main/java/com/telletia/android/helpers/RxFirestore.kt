/*
 * Wraps a Firestore document snapshot listener in an RxJava Observable. Each snapshot is emitted
 * with onNext, and a listener error ends the stream with onError.
 */
package com.telletia.android.helpers

import androidx.annotation.CheckResult
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import io.reactivex.Observable

object RxFirestore {
    @CheckResult
    fun observeDocumentSnapshot(ref: DocumentReference): Observable<DocumentSnapshot> {
        return Observable.create { emitter ->
            val registration = ref.addSnapshotListener { snapshot, e ->
                if (e != null) {
                    emitter.onError(e)
                } else {
                    emitter.onNext(snapshot!!)
                }
            }
            // Disposing the subscription removes the Firestore listener. Each subscriber registers
            // its own listener.
            emitter.setCancellable {
                registration.remove()
            }
        }
    }
}
