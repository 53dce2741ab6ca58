/*
 * Purchase state for each paid function, plus the menu and group limits for default and premium
 * users.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isSubscribed parses paid_member with toIntOrNull, so "1" counts while null or "1.0" does not. A
 * null functionName matches nothing, since functionName is non-null. Every field is required.
 */
@JsonClass(generateAdapter = true)
data class PurchaseData(
    @Json(name = "result") val result: String,
    @Json(name = "data") val purchaseStatus: List<PurchaseStatus>,
    @Json(name = "duplicated_purchase_group") val duplicatedPurchaseGroup: List<String>,
    @Json(name = "default_mymenu_limit") val defaultMyMenuLimit: Int,
    @Json(name = "premium_mymenu_limit") val premiumMyMenuLimit: Int,
    @Json(name = "default_menu_group_limit") val defaultMenuGroupLimit: Int,
    @Json(name = "premium_menu_group_limit") val premiumMenuGroupLimit: Int
) {
    /**
     * True when the function (e.g. "memo") is paid for: its status has paid_member 1.
     */
    fun isSubscribed(functionName: String?): Boolean =
        purchaseStatus.any { it.functionName == functionName && it.paidMember?.toIntOrNull() == 1 }
}
