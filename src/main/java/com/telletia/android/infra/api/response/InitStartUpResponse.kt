/*
 * The reply to init/startup: result, notices, banner, review dialog and frequently used menus.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.telletia.android.domain.model.OpenWebView

/**
 * dialog is the one required nested object, so a reply without it fails to parse. The notice,
 * banner, web view and menus may be null.
 */
@JsonClass(generateAdapter = true)
data class InitStartUpResponse(
    @Json(name = "result") val result: String,
    @Json(name = "error_message") val errorMessage: String?,
    @Json(name = "open_notice") val openNotice: OpenNotice?,
    @Json(name = "dialog") val dialog: ReviewDialogResponse,
    @Json(name = "top_banner") val topBanner: TopBanner?,
    @Json(name = "linked_service_for_bigquery") val linkedServiceForBigquery: String?,
    @Json(name = "open_webview") val openWebView: OpenWebView?,
    @Json(name = "frequently_used_menus") val frequentlyUsedMenus: FrequentlyUsedMenus?
)
