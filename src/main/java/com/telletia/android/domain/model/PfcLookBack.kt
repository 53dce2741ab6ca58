/*
 * Immutable holder for a web view link, its type and a need_auth value as nullable integers, and
 * two PfcBalance objects, one of them a basis.
 */
package com.telletia.android.domain.model

import com.telletia.android.infra.api.response.PfcBalance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PfcLookBack(
        @Json(name = "webview_url")
        val webViewUrl: String?,
        @Json(name = "webview_type")
        val webViewType: Int?,
        @Json(name = "need_auth")
        val needAuth: Int?,
        @Json(name = "pfc_percentage_basis")
        val pfcPercentageBasis: PfcBalance?,
        @Json(name = "pfc_percentage")
        val pfcPercentage: PfcBalance?
)
