/*
 * Supplies ViewModel creation extras: the producer's result when it yields one, otherwise the host
 * activity's defaults.
 */
package com.telletia.android.meal

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda1(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras
     {
        // A null producer and a null result both fall through to the activity.
        extrasProducer?.invoke()?.let { return it }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
