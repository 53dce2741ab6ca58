package com.telletia.android.domain.model

import com.squareup.moshi.Json

/**
 * The vitamin and mineral marks of the day (vitamin_mineral of mypage/index).
 */
data class OtherNutritionList(
    @Json(name = "marks") val marks: OtherNutritionMarks?
)
