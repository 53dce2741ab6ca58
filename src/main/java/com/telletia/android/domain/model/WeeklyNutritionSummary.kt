/*
 * Compares a week's nutrient sum with its basis as a ratio and maps that ratio to a background
 * level for a bar.
 */
package com.telletia.android.domain.model

import java.math.BigDecimal
import java.math.RoundingMode

data class WeeklyNutritionSummary(
    val nutrition: NutritionInfo,
    val sum: BigDecimal,
    val basis: BigDecimal,
) {
    companion object {
        /**
         * Built from the strings "1.0" and "1.2", so each holds that exact decimal rather than the
         * binary approximation of the double.
         */
        private val NORMAL = BigDecimal(1.0.toString())
        private val OVER = BigDecimal(1.2.toString())
    }

    val levelForBarAnimationRange: NutrientSummary.BackgroundColorLevel
        get() {
            // Recomputed on every read. With a basis of 1250, a sum of 1500 gives 1.20, which is
            // Second; 1300 gives 1.04, which is First; 1250 gives 1.00, which is Zero, because
            // these comparisons use compareTo and ignore scale.
            val threshold = percentage()
            return when {
                threshold >= OVER -> NutrientSummary.BackgroundColorLevel.Second
                threshold > NORMAL && threshold < OVER -> NutrientSummary.BackgroundColorLevel.First
                else -> NutrientSummary.BackgroundColorLevel.Zero
            }
        }

    // A zero basis yields zero instead of dividing by zero.
    fun percentage(): BigDecimal =
        if (basis == BigDecimal.ZERO.setScale(basis.scale())) {
            // The check above uses equals, which also compares scale, so ZERO is rescaled to the
            // basis's scale first, letting a basis of 0.00 match. The zero returned keeps that
            // scale.
            BigDecimal.ZERO.setScale(basis.scale())
        } else {
            // divide with only a rounding mode keeps the dividend's scale, so the ratio has two
            // decimals: 1300 / 1250 gives 1.04, rounded half-even. setScale(2) with no rounding
            // mode throws ArithmeticException if sum has more than two decimals.
            sum.setScale(2)
                .divide(basis, RoundingMode.HALF_EVEN)
        }
}
