/*
 * Derives one nutrient from others with exact decimal arithmetic on numeric strings; a non-numeric
 * string throws NumberFormatException.
 */
package com.telletia.android.domain.usecase.helper

import java.math.BigDecimal

class NutritionCalcHelper {
    fun calcFiberFromCarbonSugar(carbon: String, sugar: String): BigDecimal {
        return BigDecimal(carbon).minus(BigDecimal(sugar))
    }

    /**
     * Removes 4 kcal per gram of protein and 9 per gram of fat, then divides by 4. For example,
     * 200 kcal with 10 g protein and 5 g fat gives (200-40-45)/4 = 28.75.
     */
    fun calcSugarFromCalorieEtc(calorie: String, protein: String, fat: String): BigDecimal {
        val totalKcal = calorie.toBigDecimal()
        val kcalFromProtein = protein.toBigDecimal().multiply(4.toBigDecimal())
        val kcalFromFat = fat.toBigDecimal().multiply(9.toBigDecimal())
        val kcalWithoutSugar = kcalFromProtein.add(kcalFromFat)
        val sugarKcal = totalKcal.minus(kcalWithoutSugar)

        return sugarKcal.divide(4.toBigDecimal())
    }

    fun calcSugarFromCarbonFiber(carbon: String, fiber: String): BigDecimal {
        return BigDecimal(carbon).minus(BigDecimal(fiber))
    }
}
