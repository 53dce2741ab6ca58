/*
 * OnSubscription is the only state; BillingPurchasedItems carries it alongside its purchases.
 */
package com.telletia.android.billing.data

/**
 * Where a batch of purchases stands in the acknowledge process.
 */
enum class AcknowledgeProcessState {
    OnSubscription,
}
