/*
 * Yields the host activity's ViewModelStore for a fragment.
 */
package com.telletia.android.meal.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer2(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment has no attached activity.
        return fragment.requireActivity().viewModelStore
    }
}
