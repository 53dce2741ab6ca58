/*
 * Passes each batch of restored purchases to the repository's receipt upload with isRefresh set,
 * so every purchase is uploaded, acknowledged or not.
 */
package com.telletia.android.billing.data.repository

import com.telletia.android.billing.data.BillingPurchasedItems
import kotlinx.coroutines.flow.FlowCollector

class RefreshPurchasedItemsCollector(private val repository: PlayBillingDataRepository) : FlowCollector<BillingPurchasedItems> {
    override suspend fun emit(value: BillingPurchasedItems) {
        repository.postBillingReceipt(value, isRefresh = true)
    }
}
