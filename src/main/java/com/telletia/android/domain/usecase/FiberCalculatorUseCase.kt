/*
 * Computes fiber from carbohydrate and sugar strings, or returns a sentinel when either string is
 * empty.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.domain.usecase.helper.NutritionCalcHelper

import java.math.BigDecimal

class FiberCalculatorUseCase {

    operator fun invoke(carbohydrate: String, sugar: String): BigDecimal {
        // Either input empty returns the invalidParam sentinel without calculating.
        if (carbohydrate.isEmpty()) return invalidParam
        if (sugar.isEmpty()) return invalidParam

        return NutritionCalcHelper().calcFiberFromCarbonSugar(carbohydrate, sugar)
    }

    companion object {
        /**
         * Callers detect the empty-input case by comparing the result with this value.
         */
        val invalidParam: BigDecimal = (-100000).toBigDecimal()
    }
}
