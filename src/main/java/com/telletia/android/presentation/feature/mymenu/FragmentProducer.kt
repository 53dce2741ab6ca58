/*
 * Returns a lambda that yields the given fragment on every call.
 */
package com.telletia.android.presentation.feature.mymenu

import androidx.fragment.app.Fragment

fun FragmentProducer(fragment: Fragment) = {
    fragment
}
