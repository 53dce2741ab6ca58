/*
 * Moshi model that holds each timing's no-meal flag as a string. isNoMeal compares that flag with
 * MealEnum.TYPE_NO_MEAL.mealType. A position outside 0 to 3, or a missing flag, yields null, which
 * never equals a non-null mealType.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json

/**
 * Per meal timing, "1" when the user recorded that they ate nothing.
 */
data class NoMealResponse(
    @Json(name = "breakfast") val breakfast: String?,
    @Json(name = "lunch") val lunch: String?,
    @Json(name = "dinner") val dinner: String?,
    @Json(name = "snack") val snack: String?
) {
    /**
     * By position: 0 breakfast, 1 lunch, 2 dinner, 3 snack.
     */
    fun isNoMeal(position: Int): Boolean = when (position) {
        0 -> breakfast
        1 -> lunch
        2 -> dinner
        3 -> snack
        else -> null
    } == MealEnum.TYPE_NO_MEAL.mealType
}
