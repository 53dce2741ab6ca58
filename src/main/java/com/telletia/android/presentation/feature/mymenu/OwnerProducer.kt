/*
 * A lambda that casts the produced object to ViewModelStoreOwner; a non-owner throws
 * ClassCastException.
 */
package com.telletia.android.presentation.feature.mymenu

import androidx.lifecycle.ViewModelStoreOwner

fun OwnerProducer(ownerProducer: () -> Any): () -> ViewModelStoreOwner = {
    ownerProducer() as ViewModelStoreOwner
}
