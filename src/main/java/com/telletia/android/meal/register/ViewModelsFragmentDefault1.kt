/*
 * Always returns the captured fragment, so it can serve as its own view model owner.
 */
package com.telletia.android.meal.register

import androidx.fragment.app.Fragment

class ViewModelsFragmentDefault1(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
