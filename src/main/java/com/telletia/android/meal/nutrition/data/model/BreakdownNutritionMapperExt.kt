/*
 * Turns one registered meal into a BreakdownNutrition row for a chosen nutrient. The when picks
 * the matching response field, and the nutrient's own title resource, unit and decimal scale are
 * copied alongside it. A missing nutrient value becomes "-", and a missing image URL becomes an
 * empty string.
 */
package com.telletia.android.meal.nutrition.data.model

import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.infra.api.response.RegisteredMealResponse

/**
 * Example: for NutritionInfo.Salt on a meal whose saltAmount is null, nutritionValue is "-", while
 * the unit and decimal scale still come from Salt.
 */
fun RegisteredMealResponse.toBreakdownNutrition(
    nutrition: NutritionInfo
): BreakdownNutrition {
    // This when has no else, so adding a NutritionInfo value stops compilation until it is mapped
    // here; Fat reads lipid and Sugar reads availableCarbohydrate.
    val nutritionValue = when (nutrition) {
        NutritionInfo.Calorie -> calorie
        NutritionInfo.Protein -> protein
        NutritionInfo.Fat -> lipid
        NutritionInfo.Carbohydrate -> carbohydrate
        NutritionInfo.Sugar -> availableCarbohydrate
        NutritionInfo.Fiber -> fiber
        NutritionInfo.Salt -> saltAmount
        NutritionInfo.VitaminA -> vitaminA
        NutritionInfo.VitaminD -> vitaminD
        NutritionInfo.VitaminE -> vitaminE
        NutritionInfo.VitaminB1 -> vitaminB1
        NutritionInfo.VitaminB2 -> vitaminB2
        NutritionInfo.VitaminB6 -> vitaminB6
        NutritionInfo.VitaminB12 -> vitaminB12
        NutritionInfo.VitaminC -> vitaminC
        NutritionInfo.Kalium -> kalium
        NutritionInfo.Calcium -> calcium
        NutritionInfo.Magnesium -> magnesium
        NutritionInfo.Iron -> iron
        NutritionInfo.SaturatedFat -> saturatedFat
        NutritionInfo.Cholesterol -> cholesterol
        NutritionInfo.N3FattyAcid -> n3FattyAcid
        NutritionInfo.N6FattyAcid -> n6FattyAcid
        NutritionInfo.Folate -> folate
        NutritionInfo.Molybdenum -> molybdenum
        NutritionInfo.Selenium -> selenium
        NutritionInfo.Copper -> copper
        NutritionInfo.Zinc -> zinc
        NutritionInfo.Phosphorus -> phosphorus
    }

    // A missing menu name becomes an empty string and a missing percentage becomes "100", the same
    // default HistorySearchMealItem shows.
    return BreakdownNutrition(
        nutritionTitleResId = nutrition.titleStringRes,
        menuName = menuName ?: "",
        nutritionValue = nutritionValue ?: "-",
        intakePercentage = percentage ?: "100",
        nutritionUnit = nutrition.unit,
        nutritionDecimalScale = nutrition.decimalScale,
        nutritionImageUrl = imageUrl ?: ""
    )
}
