/*
 * Pairs a billing item with its price strings, and turns a list of pairs into a JSON array string
 * with one object per item, in list order.
 */
package com.telletia.android.billing

import org.json.JSONArray
import org.json.JSONObject

/**
 * The store price of one billing item, sent to the server as a purchase setting.
 */
data class PurchaseSetting(
    val billingItem: BillingItem,
    val formattedPrice: PurchasePriceSetting
)

/**
 * [{"product_id": ..., "price": ..., "free": ...}, ...] for user/regist_setting.
 */
fun List<PurchaseSetting>.toJsonString(): String {
    val array = JSONArray()
    forEach {
        array.put(
            JSONObject()
                .put("product_id", it.billingItem.productId)
                .put("price", it.formattedPrice.price)
                .put("free", it.formattedPrice.free)
        )
    }
    /**
     * An empty list yields "[]".
     */
    return array.toString()
}
