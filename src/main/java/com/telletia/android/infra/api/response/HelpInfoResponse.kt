/*
 * Help-screen lists of linked support services and paid functions.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both lists are required, so a reply without either key fails to parse.
 */
@JsonClass(generateAdapter = true)
data class HelpInfoResponse(
    @Json(name = "result") val result: String,
    @Json(name = "linked_service_for_support") val linkedServiceForSupport: List<String>,
    @Json(name = "paid_function") val paidFunction: List<String>
)
