/*
 * Notice payload with a required url and an optional logo_url.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenNotice(
    val url: String,
    @Json(name = "logo_url") val logoUrl: String?
)
