/*
 * Delegates to the given producer on each call, returning whatever owner it yields.
 */
package com.telletia.android.ui.fragment.exercise

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
