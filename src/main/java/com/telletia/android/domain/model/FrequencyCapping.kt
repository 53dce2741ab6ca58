/*
 * Immutable model of a day value and an impression count, both required in JSON.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FrequencyCapping(
    @Json(name = "day")
    val day: Int,
    @Json(name = "impression_count")
    val impressionCount: Int
)
