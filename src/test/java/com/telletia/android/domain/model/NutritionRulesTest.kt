/*
 * Pins the arithmetic of the nutrition helpers. A list of ingredients becomes one Nutrition by
 * scaling each ingredient by its amount over its unit weight. A Nutrition is scaled by a portion
 * factor, and gram amounts are formatted with rounding from a threshold on. Each test builds its
 * inputs directly and compares strings, so each expected value also fixes how many decimals its
 * field is written with.
 */
package com.telletia.android.domain.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How a meal's nutrients come from its ingredients and its portion.
 */
@RunWith(RobolectricTestRunner::class)
class NutritionRulesTest {

    /**
     * Builds an ingredient measured in grams where only amount, unit weight, calorie, protein and
     * salt vary. Every other nutrient is "1", so only the three varied fields are asserted.
     */
    private fun ingredient(amount: String?, unitWeight: String, calorie: String, protein: String, salt: String) = Ingredient(
        amountType = "g", amount = amount, sourceMenuType = "general", sourceMenuId = "1", originalAmount = null,
        menuName = "x", menuNameForSearch = null, storeName = null, sourceUrl = null, sourceImageUrl = null,
        restaurantMenuId = "1", img = null, calorie = calorie, protein = protein, lipid = "1", carbohydrate = "1",
        saltAmount = salt, availableCarbohydrate = "1", fiber = "1", kalium = "1", calcium = "1", magnesium = "1",
        iron = "1", vitaminA = "1", vitaminD = "1", vitaminE = "1", vitaminB1 = "1", vitaminB2 = "1", vitaminB6 = "1",
        vitaminB12 = "1", vitaminC = "1", saturatedFat = "1", cholesterol = "1", n3FattyAcid = "1", n6FattyAcid = "1",
        folate = "1", molybdenum = "1", selenium = "1", copper = "1", zinc = "1", phosphorus = "1", description = "",
        unitWeight = unitWeight, isSharedMenu = null
    )

    @Test
    fun ingredientsScaleByAmountOverUnitWeightAndRoundEachBeforeSumming() {
        val nutrition = listOf(
            // 150 g of a 100 g unit: values times 1.5
            ingredient("150", "100", calorie = "200", protein = "3.33", salt = "0.123"),
            // no amount: the unit as it is
            ingredient(null, "50", calorie = "100", protein = "0.04", salt = "0.004"),
            ingredient(null, "50", calorie = "0", protein = "0.04", salt = "0.004")
        ).convertNutrition()

        // 200 × 1.5 = 300, plus 100 and 0 from the two unscaled units, gives 400, written without
        // decimals.
        assertEquals("400", nutrition.calorie)
        // 4.995 -> 5.0, then 0.0 + 0.0: each ingredient is rounded (scale 1) before the sum
        assertEquals("5.0", nutrition.protein)
        // 0.1845 -> 0.18, 0.004 -> 0.00 twice (scale 2)
        assertEquals("0.18", nutrition.salt)
    }

    @Test
    fun aPortionMultipliesEveryValueAndKeepsMissingVitaminsMissing() {
        val nutrition = Nutrition(
            calorie = "250", protein = "10.0", fat = "3.0", carbohydrate = "40.0", sugar = "35.0", fiber = "5.0",
            salt = "1.25",
            vitaminMineralNutrition = generateEmptyNutrition().vitaminMineralNutrition.copy(vitaminA = "Tr", vitaminC = "12")
        ).multiply(0.5f)

        // Every value is halved: 250 becomes 125, 10.0 becomes 5.0, and 1.25 becomes 0.625, which
        // is written with two decimals as 0.63.
        assertEquals("125", nutrition.calorie)
        assertEquals("5.0", nutrition.protein)
        assertEquals("0.63", nutrition.salt)
        // "Tr" (trace) counts as zero; an absent value stays absent
        assertEquals("0", nutrition.vitaminMineralNutrition.vitaminA)
        // 12 × 0.5 = 6, written without decimals like the calorie.
        assertEquals("6", nutrition.vitaminMineralNutrition.vitaminC)
        assertNull(nutrition.vitaminMineralNutrition.vitaminD)
    }

    @Test
    fun gramsAreRoundedToWholeGramsFromTheThresholdOn() {
        // 9.5 keeps its decimal while 12.5 becomes 13, so the switch to whole grams lies between
        // these two values, and a half rounds up there.
        assertEquals("9.5", roundOffIfNeedForGram(9.5f))
        assertEquals("13", roundOffIfNeedForGram(12.5f))
        // updateGram replaces the ingredient's amount of 80 with the new weight, 150.4 rounded to
        // 150.
        assertEquals("150", ingredient("80", "100", "1", "1", "1").updateGram(150.4f).amount)
    }
}
