/*
 * Supplies ViewModel creation extras, preferring the supplied producer's result and falling back
 * to the host activity's default extras.
 */
package com.telletia.android.meal.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback calls requireActivity, so it fails while the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
