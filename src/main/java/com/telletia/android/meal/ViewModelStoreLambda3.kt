/*
 * Returns the host activity's ViewModelStore, scoping ViewModels to the activity; the fragment
 * must be attached.
 */
package com.telletia.android.meal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda3(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore
     {
        return fragment.requireActivity().viewModelStore
    }
}
