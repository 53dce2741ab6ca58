/*
 * Converts a typed salt amount to sodium by delegating the calculation to the view model.
 */
package com.telletia.android.presentation.feature.mymenu

import java.math.BigDecimal

internal class SaltValueToSodiumConverter(private val fragment: ManualCreateMyMenuFragment) : (String) -> BigDecimal {

    override fun invoke(salt: String): BigDecimal = fragment.viewModel.calculateSaltValueToSodium(salt)
}
