package com.telletia.android.domain.model

import com.squareup.moshi.Json

/**
 * The day's body-fat percentages, morning and night, as entered.
 */
data class Fat(
    @Json(name = "morning") val morning: String?,
    @Json(name = "night") val night: String?
)
