/*
 * Yields the host activity's ViewModelStore for a fragment.
 */
package com.telletia.android.meal.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment): () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // View models kept here are shared with the activity and its other fragments.
        return fragment.requireActivity().viewModelStore
    }
}
