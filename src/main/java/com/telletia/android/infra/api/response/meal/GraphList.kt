package com.telletia.android.infra.api.response.meal

import com.squareup.moshi.Json
import com.telletia.android.infra.api.response.BaseNutrientResponse

/**
 * Nutrients of the day per meal timing (graph_basis, graph_chart, graph_sum of mypage/index).
 */
data class GraphList(
    @Json(name = "all") val all: BaseNutrientResponse,
    @Json(name = "breakfast") val breakfast: BaseNutrientResponse,
    @Json(name = "lunch") val lunch: BaseNutrientResponse,
    @Json(name = "dinner") val dinner: BaseNutrientResponse,
    @Json(name = "snack") val snack: BaseNutrientResponse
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
