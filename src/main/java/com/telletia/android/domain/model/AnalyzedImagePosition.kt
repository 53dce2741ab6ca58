package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyzedImagePosition(
    @Json(name = "xmax") val xMax: Int?,
    @Json(name = "xmin") val xMin: Int?,
    @Json(name = "ymax") val yMax: Int?,
    @Json(name = "ymin") val yMin: Int?
)
