/*
 * Three text settings for image analysis.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three are required non-null strings, kept as sent.
 */
@JsonClass(generateAdapter = true)
data class ImageAnalysis(
    @Json(name = "automatic_registration") val automaticRegistration: String,
    @Json(name = "overwrite") val overwrite: String,
    @Json(name = "flag") val flag: String
)
