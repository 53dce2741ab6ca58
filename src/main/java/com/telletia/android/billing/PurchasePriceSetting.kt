/*
 * Two required strings, price and free, read and written by Moshi under those keys.
 */
package com.telletia.android.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchasePriceSetting(
    @Json(name = "price") val price: String,
    @Json(name = "free") val free: String
)
