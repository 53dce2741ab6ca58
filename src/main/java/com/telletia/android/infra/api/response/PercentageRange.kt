package com.telletia.android.infra.api.response

import com.squareup.moshi.Json

/**
 * A percentage range from..to, one per nutrient in PfcPercentageRange.
 */
data class PercentageRange(
    @Json(name = "from") val from: Int,
    @Json(name = "to") val to: Int
)
