/*
 * Moshi model of what a click opens: web view URL, type and need_auth flag, each nullable.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClickOpenInfo(
    @Json(name = "webview_url") val webViewUrl: String?,
    @Json(name = "webview_type") val webViewType: Int?,
    @Json(name = "need_auth") val needAuth: Int?
)
