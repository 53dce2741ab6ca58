/*
 * Maps each nutrient to the DecimalDigitLimitFilter applied to its input, grouping nutrients that
 * share the same two digit limits. A new filter is created on every read. The when has no else
 * branch, so as an expression it must cover every NutritionInfo case, and a new nutrient must be
 * added here before the code compiles.
 */
package com.telletia.android.presentation.feature.util

import com.telletia.android.component.DecimalDigitLimitFilter
import com.telletia.android.domain.model.NutritionInfo

val NutritionInfo.inputFilter: DecimalDigitLimitFilter
    get() = when (this) {
        NutritionInfo.Protein,
        NutritionInfo.Fat,
        NutritionInfo.Carbohydrate,
        NutritionInfo.Sugar,
        NutritionInfo.Fiber -> DecimalDigitLimitFilter(4, 1)
        NutritionInfo.Calorie,
        NutritionInfo.VitaminC,
        NutritionInfo.Calcium,
        NutritionInfo.Magnesium,
        NutritionInfo.Folate,
        NutritionInfo.Phosphorus -> DecimalDigitLimitFilter(4, 0)
        NutritionInfo.Kalium,
        NutritionInfo.VitaminA -> DecimalDigitLimitFilter(5, 0)
        // Salt and SaturatedFat are the only group with limits (3, 2).
        NutritionInfo.Salt,
        NutritionInfo.SaturatedFat -> DecimalDigitLimitFilter(3, 2)
        NutritionInfo.VitaminD,
        NutritionInfo.VitaminE,
        NutritionInfo.VitaminB12,
        NutritionInfo.Iron -> DecimalDigitLimitFilter(3, 1)
        NutritionInfo.VitaminB1,
        NutritionInfo.VitaminB2,
        NutritionInfo.VitaminB6,
        NutritionInfo.N3FattyAcid,
        NutritionInfo.N6FattyAcid,
        NutritionInfo.Copper -> DecimalDigitLimitFilter(2, 2)
        NutritionInfo.Cholesterol,
        NutritionInfo.Molybdenum,
        NutritionInfo.Selenium -> DecimalDigitLimitFilter(3, 0)
        NutritionInfo.Zinc -> DecimalDigitLimitFilter(2, 1)
    }
