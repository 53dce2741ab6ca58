package com.telletia.android.infra.db.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrBannerShowDate(
    @Json(name = "day") val day: Long,
    @Json(name = "show_count") val showCount: Int
)
