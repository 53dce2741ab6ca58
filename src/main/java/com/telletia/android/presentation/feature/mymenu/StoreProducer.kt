/*
 * A lambda that resolves the lazy owner when invoked and returns its store.
 */
package com.telletia.android.presentation.feature.mymenu

import androidx.lifecycle.ViewModelStoreOwner

fun StoreProducer(ownerDelegate: Lazy<ViewModelStoreOwner>) = {
    ownerDelegate.value.viewModelStore
}
