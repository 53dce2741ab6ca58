/*
 * The home banners from startup and resume.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both parts are nullable, so either or both may be absent.
 */
@JsonClass(generateAdapter = true)
data class TopBanner(
    @Json(name = "banner_notice") val bannerNotice: BannerNotice?,
    @Json(name = "top_banner_info") val topBannerInfo: List<TopBannerInfo>?
)
