/*
 * Carries one weight reading for JSON, where measuredAt and inputSource appear as measured_at and
 * input_source.
 */
package com.telletia.android.infra.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FitWeight(
    val value: Float,
    val type: Int,
    @Json(name = "measured_at") val measuredAt: Int,
    @Json(name = "input_source") val inputSource: String,
    @Transient
    val date: String = ""
)
