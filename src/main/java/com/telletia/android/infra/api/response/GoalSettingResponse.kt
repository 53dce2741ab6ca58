/*
 * The goal-setting screen's data: the current goal, allowed PFC ranges, a preset split and three
 * nutrition sets.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.telletia.android.domain.model.NutritionData
import com.telletia.android.domain.model.WeekCalorieFreely

/**
 * Only goal and week_calorie_freely may be absent. A reply missing the ranges, the preset or any
 * of the three nutrition sets fails to parse. result is kept as text and not checked here.
 */
@JsonClass(generateAdapter = true)
data class GoalSettingResponse(
    @Json(name = "result") val result: String,
    @Json(name = "goal") val goal: Goal?,
    @Json(name = "pfc_percentage_range") val pfcPercentageRange: PfcPercentageRange,
    @Json(name = "preset_pfc_percentage") val presetPfcPercentage: PfcBalance,
    @Json(name = "recommend_nutrition") val recommendNutrition: NutritionData,
    @Json(name = "pfc_nutrition") val pfcNutrition: NutritionData,
    @Json(name = "custom_nutrition") val customNutrition: NutritionData,
    @Json(name = "week_calorie_freely") val weekCalorieFreely: WeekCalorieFreely?
)
