/*
 * Allowed percentage ranges for protein, fat and carbohydrate.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key lipid maps to fat, and all three ranges are required.
 */
@JsonClass(generateAdapter = true)
data class PfcPercentageRange(
    @Json(name = "protein") val protein: PercentageRange,
    @Json(name = "lipid") val fat: PercentageRange,
    @Json(name = "carbohydrate") val carbohydrate: PercentageRange
)
