/*
 * Always returns the fragment it was built with.
 */
package com.telletia.android.ui.fragment.exercise

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
