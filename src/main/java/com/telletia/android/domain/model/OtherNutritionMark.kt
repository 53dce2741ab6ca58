package com.telletia.android.domain.model

import com.squareup.moshi.Json

/**
 * The mark of one vitamin or mineral for the day (e.g. enough, too little).
 */
data class OtherNutritionMark(
    @Json(name = "mark") val mark: String?
)
