/*
 * Immutable display model for one nutrient row, holding a string resource title, preformatted
 * value strings, a unit, a decimal scale and an image URL.
 */
package com.telletia.android.meal.nutrition.data.model

import androidx.annotation.StringRes

data class BreakdownNutrition(
    @StringRes val nutritionTitleResId: Int,
    val menuName: String,
    val nutritionValue: String,
    val intakePercentage: String,
    val nutritionUnit: String,
    val nutritionDecimalScale: Int,
    val nutritionImageUrl:String,
)
