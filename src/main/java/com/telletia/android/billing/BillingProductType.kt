/*
 * Two values, each carrying the Play Billing product-type string for subscriptions or for one-time
 * in-app products.
 */
package com.telletia.android.billing

import com.android.billingclient.api.BillingClient

/**
 * The Play product type of a billing item; productType is the Play Billing constant.
 */
enum class BillingProductType(val productType: String) {
    Subscription(BillingClient.ProductType.SUBS),
    InApp(BillingClient.ProductType.INAPP)
}
