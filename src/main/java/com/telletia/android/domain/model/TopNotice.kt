package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The notice card at the top of the Meal tab; a tap opens webViewUrl.
 */
@JsonClass(generateAdapter = true)
data class TopNotice(
    @Json(name = "background_image_url") val backgroundImageUrl: String?,
    @Json(name = "icon_image_url") val iconImageUrl: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "webview_url") val webViewUrl: String?,
    @Json(name = "webview_type") val webViewType: Int?,
    @Json(name = "need_auth") val needAuth: Int?
)
