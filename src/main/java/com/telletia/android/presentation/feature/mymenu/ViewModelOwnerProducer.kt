/*
 * Wraps an untyped owner provider and casts each returned value to ViewModelStoreOwner.
 */
package com.telletia.android.presentation.feature.mymenu

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
