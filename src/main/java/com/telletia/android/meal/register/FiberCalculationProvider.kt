/*
 * Wraps the view model's fiber calculation as a function the fiber row can call.
 */
package com.telletia.android.meal.register

import java.math.BigDecimal

class FiberCalculationProvider(private val fragment: EditableMealMenuDetailFragment): () -> BigDecimal? {
    override fun invoke(): BigDecimal? {
        return fragment.viewModel.calculateFiber()
    }
}
