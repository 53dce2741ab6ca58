/*
 * Moshi model holding a url key; a missing url fails parsing.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenUrl(
    @Json(name = "url") val url: String
)
