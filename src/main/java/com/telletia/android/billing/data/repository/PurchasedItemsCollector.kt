/*
 * Passes each batch of purchased items to the repository's receipt upload in normal mode, so
 * already acknowledged purchases are skipped.
 */
package com.telletia.android.billing.data.repository

import com.telletia.android.billing.data.BillingPurchasedItems
import kotlinx.coroutines.flow.FlowCollector

class PurchasedItemsCollector(private val repository: PlayBillingDataRepository) : FlowCollector<BillingPurchasedItems> {
    override suspend fun emit(value: BillingPurchasedItems) {
        repository.postBillingReceipt(value)
    }
}
