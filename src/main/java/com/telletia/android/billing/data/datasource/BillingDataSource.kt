/*
 * The billing client's results are exposed as streams. Purchases arrive through purchasedItems, a
 * SharedFlow that delivers each emission to every current collector, and through
 * refreshPurchasedItems. Errors, new and consumed purchase ids and whether a purchase flow is
 * running each have their own Flow, and connection state is LiveData. Prices are looked up per
 * item and may be null.
 */
package com.telletia.android.billing.data.datasource

import android.app.Activity
import androidx.lifecycle.LiveData
import com.android.billingclient.api.Purchase
import com.telletia.android.billing.BillingItem
import com.telletia.android.billing.BillingProductType
import com.telletia.android.billing.PurchasePriceSetting
import com.telletia.android.billing.data.BillingPurchasedItems
import com.telletia.android.domain.model.Alert
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Play Billing: products, purchases and the purchase flow.
 */
interface BillingDataSource {
    val consumedPurchases: Flow<List<String>>

    val purchasedItems: SharedFlow<BillingPurchasedItems>

    val refreshPurchasedItems: Flow<BillingPurchasedItems>

    val errorMessage: Flow<Alert>

    val newPurchases: Flow<List<String>>

    val billingFlowInProcess: Flow<Boolean>

    val billingClientConnected: LiveData<Boolean>

    fun isJpyCurrency(billingItem: BillingItem): Boolean?

    fun getItemFormattedPrice(billingItem: BillingItem): PurchasePriceSetting?

    fun launchBillingFlow(
        activity: Activity?,
        billingItem: BillingItem,
        planTag: String?,
        offerTag: String?,
        vararg upgradeBillingVarargs: BillingItem
    )

    fun acknowledgePurchasedItems(billingProductType: BillingProductType, nowPurchase: Purchase)

    /**
     * refreshPurchases, getPurchasesInfo and the repository calls suspend and must run in a
     * coroutine, unlike the single-purchase acknowledgePurchasedItems above.
     */
    suspend fun refreshPurchases(billingProductType: BillingProductType, purchases: List<Purchase>)

    suspend fun getPurchasesInfo(billingProductType: BillingProductType): List<Purchase>

    fun showInAppMessageIfNeed(activity: Activity)
}
