package com.telletia.android.billing.data

import com.android.billingclient.api.Purchase

/**
 * Purchases that Play Billing reported, waiting to be registered with the server and acknowledged.
 */
data class BillingPurchasedItems(
    val acknowledgeProcessState: AcknowledgeProcessState,
    val purchases: List<Purchase>,
)
