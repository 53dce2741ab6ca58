/*
 * Converts a value with the fixed factor 0.00254, multiplying when changeIntoSalt is true and
 * dividing otherwise.
 */
package com.telletia.android.domain.usecase

import java.math.BigDecimal
import java.math.RoundingMode

class SaltNaCalculatorUseCase {
    operator fun invoke(
        changeIntoSalt: Boolean,
        value: String
    ): BigDecimal {
        // Empty input counts as zero; other non-numeric text makes toFloat throw.
        val inputValue = value.ifEmpty { "0" }

        val result = if (changeIntoSalt)
            inputValue.toFloat() * 0.00254
        else
            inputValue.toFloat() / 0.00254

        // The result is rounded half up to two decimals when multiplying and to a whole number
        // when dividing, so "1000" gives 2.54 and "2.54" gives 1000.
        return BigDecimal(result.toString())
            .setScale(
                if (changeIntoSalt) 2 else 0,
                RoundingMode.HALF_UP
            )
    }

    companion object {
    }
}
