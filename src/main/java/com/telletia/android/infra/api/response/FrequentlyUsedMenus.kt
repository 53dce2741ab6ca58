package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data is non-nullable, so a missing or null "data" key fails decoding.
 */
@JsonClass(generateAdapter = true)
data class FrequentlyUsedMenus(
    @Json(name = "data") val data: List<RegisteredMealResponse>
)
