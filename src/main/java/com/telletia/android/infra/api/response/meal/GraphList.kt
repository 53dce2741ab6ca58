/*
 * Five nutrient totals are decoded from one JSON object keyed by meal type code, and getByType
 * picks one of them. Any unknown code falls back to the whole-day totals, so getByType(0) and
 * getByType(-1) both return all.
 */
package com.telletia.android.infra.api.response.meal

import com.squareup.moshi.Json
import com.telletia.android.infra.api.response.BaseNutrientResponse

/**
 * Nutrients of the day per meal timing (graph_basis, graph_chart, graph_sum of mypage/index),
 * keyed by meal type code: "-1" the whole day, "10", "20", "30", "1".
 */
data class GraphList(
    @Json(name = "-1") val all: BaseNutrientResponse,
    @Json(name = "10") val breakfast: BaseNutrientResponse,
    @Json(name = "20") val lunch: BaseNutrientResponse,
    @Json(name = "30") val dinner: BaseNutrientResponse,
    @Json(name = "1") val snack: BaseNutrientResponse
) {
    /**
     * By MealTiming number: 10 breakfast, 20 lunch, 30 dinner, 1 snack, anything else the whole day.
     */
    fun getByType(type: Int): BaseNutrientResponse = when (type) {
        10 -> breakfast
        20 -> lunch
        30 -> dinner
        1 -> snack
        else -> all
    }
}
