/*
 * Resolves the lazily supplied owner on first call and returns its view model store.
 */
package com.telletia.android.presentation.feature.mymenu

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ArrangeCreateMyMenuFragmentViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
