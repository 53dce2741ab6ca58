/*
 * Returns the host activity's view model store, scoping view models to the activity; the fragment
 * must be attached.
 */
package com.telletia.android.ui.fragment.exercise

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
