/*
 * Rectangle bounds of an analyzed image region, parsed by a Moshi-generated adapter.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each side defaults to 0, so a key absent from the JSON yields 0 instead of a parse error.
 */
@JsonClass(generateAdapter = true)
data class AnalyzedImagePosition(
    @Json(name = "xmax") var xMax: Int = 0,
    @Json(name = "xmin") var xMin: Int = 0,
    @Json(name = "ymax") var yMax: Int = 0,
    @Json(name = "ymin") var yMin: Int = 0
)
