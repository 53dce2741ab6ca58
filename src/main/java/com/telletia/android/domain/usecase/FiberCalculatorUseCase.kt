package com.telletia.android.domain.usecase

import com.telletia.android.domain.usecase.helper.NutritionCalcHelper

import java.math.BigDecimal

class FiberCalculatorUseCase {

    operator fun invoke(carbohydrate: String, sugar: String): BigDecimal {
        // Either input empty returns the InvalidParam sentinel without calculating.
        if (carbohydrate.isEmpty()) return InvalidParam
        if (sugar.isEmpty()) return InvalidParam

        return NutritionCalcHelper().calcFiberFromCarbonSugar(carbohydrate, sugar)
    }

    companion object {
        /**
         * Sentinel for empty input, far outside any real fiber value.
         */
        @JvmField val InvalidParam: BigDecimal = (-100000).toBigDecimal()

        /** The sentinel as the calculators' callers read it. */
        val invalidParam: BigDecimal get() = InvalidParam
    }
}
