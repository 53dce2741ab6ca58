/*
 * Returns the host activity's view model store, so view models from it are shared across that
 * activity.
 */
package com.telletia.android.meal.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStoreDefault1(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Read on each call, and it throws if the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
