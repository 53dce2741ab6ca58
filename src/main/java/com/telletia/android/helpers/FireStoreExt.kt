/*
 * Exposes a Firestore document's snapshots as an Observable by delegating to RxFirestore.
 */
package com.telletia.android.helpers

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import io.reactivex.Observable

fun DocumentReference.observesSnapshot(): Observable<DocumentSnapshot> {
    return RxFirestore.observeDocumentSnapshot(this)
}
