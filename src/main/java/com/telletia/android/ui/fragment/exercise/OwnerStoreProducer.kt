/*
 * Returns the view model store of a lazily held owner, reading the Lazy only when invoked.
 */
package com.telletia.android.ui.fragment.exercise

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
