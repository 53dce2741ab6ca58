/*
 * Calls the given owner producer on every invocation, adding no caching or fallback of its own.
 */
package com.telletia.android.meal.register

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
