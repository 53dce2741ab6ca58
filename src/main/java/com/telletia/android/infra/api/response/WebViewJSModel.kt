/*
 * A flat model for a JSON message carrying navigation, login tokens, analytics item data and
 * web-view settings.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so any message parses whichever keys it sends. The item-variant key
 * uses a hyphen, unlike the others, and webview_type is the only number.
 */
@JsonClass(generateAdapter = true)
data class WebViewJSModel(
    @Json(name = "source") val source: String?,
    @Json(name = "screen") val screen: String?,
    @Json(name = "refresh_token") val refreshToken: String?,
    @Json(name = "access_token") val accessToken: String?,
    @Json(name = "logout") val logout: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "user_id") val userId: String?,
    @Json(name = "login_type") val loginType: String?,
    @Json(name = "item-variant") val itemVariant: String?,
    @Json(name = "notice_id") val noticeId: String?,
    @Json(name = "item_category") val itemCategory: String?,
    @Json(name = "item_name") val itemName: String?,
    @Json(name = "method") val method: String?,
    @Json(name = "value") val value: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "nutrient") val nutrient: String?,
    @Json(name = "timing") val timing: String?,
    @Json(name = "webview_url") val webViewUrl: String?,
    @Json(name = "webview_type") val webViewType: Int?,
    @Json(name = "jwt") val jwt: String?
)
