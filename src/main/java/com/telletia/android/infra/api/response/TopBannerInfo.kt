/*
 * One banner's image and link.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * image_url and url are required; the logo and the notice flag may be missing.
 */
@JsonClass(generateAdapter = true)
data class TopBannerInfo(
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "logo_url") val logoUrl: String?,
    @Json(name = "url") val url: String,
    @Json(name = "has_new_notice") val hasNewNotice: String?
)
