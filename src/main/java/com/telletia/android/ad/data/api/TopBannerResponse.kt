/*
 * Holds a decoded top-banner API reply: a required result string, plus an error message and a
 * banner that may each be null.
 */
package com.telletia.android.ad.data.api

import com.telletia.android.infra.api.response.TopBanner
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopBannerResponse(
    val result: String,
    @Json(name = "error_message")
    val errorMessage: String?,
    @Json(name = "top_banner")
    val topBanner: TopBanner?,
)
