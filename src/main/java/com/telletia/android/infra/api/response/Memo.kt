/*
 * One memo's text.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing data key gives null.
 */
@JsonClass(generateAdapter = true)
data class Memo(
    @Json(name = "data") val data: String?
)
