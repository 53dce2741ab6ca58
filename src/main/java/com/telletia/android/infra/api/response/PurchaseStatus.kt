/*
 * One paid function's purchase state, as listed in PurchaseData.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only function_name is required; the rest arrive as optional text. PurchaseData.isSubscribed
 * reads function_name and paid_member.
 */
@JsonClass(generateAdapter = true)
data class PurchaseStatus(
    @Json(name = "function_name") val functionName: String,
    @Json(name = "purchased_function_name") val purchasedFunctionName: String?,
    @Json(name = "paid_member") val paidMember: String?,
    @Json(name = "expires_date") val expiresDate: String?,
    @Json(name = "remain_free_count") val remainFreeCount: String?,
    @Json(name = "option") val option: String?,
    @Json(name = "plan_tag") val planTag: String?,
    @Json(name = "offer_tag") val offerTag: String?
)
