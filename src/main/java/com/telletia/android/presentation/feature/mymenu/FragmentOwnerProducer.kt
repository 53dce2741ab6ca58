/*
 * Function object that always returns the Fragment it was constructed with.
 */
package com.telletia.android.presentation.feature.mymenu

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
