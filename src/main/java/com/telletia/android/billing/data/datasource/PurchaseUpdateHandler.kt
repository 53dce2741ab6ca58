/*
 * Publishes a batch of purchase updates as an OnSubscription state when its first purchase's first
 * product matches a known billing item; any exception raised along the way triggers a billing
 * failure alert and a log entry instead.
 */
package com.telletia.android.billing.data.datasource

import com.android.billingclient.api.Purchase
import com.telletia.android.R
import com.telletia.android.billing.BillingItem
import com.telletia.android.billing.data.AcknowledgeProcessState
import com.telletia.android.billing.data.BillingPurchasedItems
import com.telletia.android.domain.model.Alert
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PurchaseUpdateHandler(
    private val list: List<Purchase>,
    private val dataSource: BillingDataSourceImpl
) {
    suspend fun handle() {
        try {
            // An empty list gives null here, so nothing is emitted and no error is raised; only
            // the first purchase's first product decides for the whole list, and an empty products
            // list throws into the catch.
            list.takeIf {
                it.isNotEmpty()
            }?.first()?.let { purchase ->
                val productId = purchase.products[0]
                // Only known billing items are forwarded.
                BillingItem.findByProductId(productId) ?: return@let
                dataSource._purchasedItems.emit(
                    BillingPurchasedItems(
                        AcknowledgeProcessState.OnSubscription,
                        list,
                    )
                )
            }
        } catch (e: Exception) {
            // The alert goes out in a separate coroutine on the data source's scope, so handle
            // returns without waiting for it.
            dataSource.defaultScope.launch {
                dataSource._errorMessage.emit(
                    Alert(
                        Alert.Type.AlertDialog,
                        R.string.dialog_error_billing_failure_and_please_retry
                    )
                )
            }
            Timber.e(e)
        }
    }
}
