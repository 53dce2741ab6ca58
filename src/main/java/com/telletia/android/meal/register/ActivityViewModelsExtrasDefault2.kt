/*
 * Supplies creation extras for a view model kept in the fragment's host activity.
 */
package com.telletia.android.meal.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtrasDefault2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback applies only when no producer was given. A producer's result is never null,
        // and requireActivity throws if the fragment is detached.
        return extrasProducer?.invoke()
            ?: (fragment.requireActivity().defaultViewModelCreationExtras)
    }
}
