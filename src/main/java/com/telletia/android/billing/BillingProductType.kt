package com.telletia.android.billing

import com.android.billingclient.api.BillingClient

/**
 * The Play Billing product type of a billing item; productType is the value Play Billing takes.
 */
enum class BillingProductType(val productType: String) {
    Subscription(BillingClient.ProductType.SUBS),
}
