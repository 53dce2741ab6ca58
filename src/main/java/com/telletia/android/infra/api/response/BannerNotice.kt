/*
 * One banner notice, read inside TopBanner.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required, so a notice without an id or image URL fails the parse.
 */
@JsonClass(generateAdapter = true)
data class BannerNotice(
    @Json(name = "notice_id") val noticeId: String,
    @Json(name = "image_url") val imageUrl: String
)
