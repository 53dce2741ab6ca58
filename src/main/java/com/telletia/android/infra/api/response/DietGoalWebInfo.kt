/*
 * Holds a URL string and two nullable integers, each read from the snake_case key given in its
 * @Json annotation.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DietGoalWebInfo(
        @Json(name = "webview_url")
        val webViewUrl: String?,
        @Json(name = "webview_type")
        val webViewType: Int?,
        @Json(name = "need_auth")
        val needAuth: Int?
)
