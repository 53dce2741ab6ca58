/*
 * Wraps the view model's sugar calculation as a function the sugar row can call; a null result
 * passes through.
 */
package com.telletia.android.meal.register

import java.math.BigDecimal

class SugarCalculationProvider(private val fragment: EditableMealMenuDetailFragment): () -> BigDecimal? {
    override fun invoke(): BigDecimal? {
        return fragment.viewModel.calculateSugar()
    }
}
