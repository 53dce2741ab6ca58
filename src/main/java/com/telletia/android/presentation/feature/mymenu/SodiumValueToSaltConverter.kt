/*
 * Converts a typed sodium amount to salt by delegating the calculation to the view model.
 */
package com.telletia.android.presentation.feature.mymenu

import java.math.BigDecimal

internal class SodiumValueToSaltConverter(private val fragment: ManualCreateMyMenuFragment) : (String) -> BigDecimal {

    override fun invoke(sodium: String): BigDecimal = fragment.viewModel.calculateSodiumValueToSalt(sodium)
}
