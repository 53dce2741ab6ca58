/*
 * Holds the web view URL, web view type and auth flag read from JSON, each of them nullable.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeanMethod(
	@Json(name="webview_url") val webViewUrl: String?,
	@Json(name="webview_type") val webViewType: Int?,
	@Json(name="need_auth") val needAuth: Int?
)
