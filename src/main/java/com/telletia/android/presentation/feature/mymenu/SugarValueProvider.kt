/*
 * Returns the sugar value the view model computes on each call, null included.
 */
package com.telletia.android.presentation.feature.mymenu

import java.math.BigDecimal

internal class SugarValueProvider(private val fragment: ManualCreateMyMenuFragment) : () -> BigDecimal? {

    override fun invoke(): BigDecimal? = fragment.viewModel.calculateSugar()
}
