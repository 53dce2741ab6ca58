/*
 * Declares the billing operations other layers depend on: connection and billing-flow state as
 * observable streams, alerts and lists of newly purchased strings as Flows, a suspend refresh per
 * product type, and price lookups that may return null.
 */
package com.telletia.android.billing.data.repository

import android.app.Activity

import androidx.lifecycle.LiveData

import com.telletia.android.billing.BillingItem
import com.telletia.android.billing.BillingProductType
import com.telletia.android.billing.PurchasePriceSetting
import com.telletia.android.domain.model.Alert

import kotlinx.coroutines.flow.Flow

interface PlayBillingRepository {
    fun showInAppMessageIfNeed(activity: Activity)

    val billingClientConnected: LiveData<Boolean>

    val billingFlowInProcess: Flow<Boolean>

    fun setPostParam(param: String?)

    val message: Flow<Alert>

    val newPurchaseSuccess: Flow<List<String>>

    suspend fun refreshPurchases(billingProductType: BillingProductType)

    /**
     * Needs the calling Activity; oldItem, planTag and offerTag are all nullable.
     */
    fun buy(
        activity: Activity,
        billingItem: BillingItem,
        oldItem: BillingItem?,
        planTag: String?,
        offerTag: String?
    )

    fun getItemFormattedPrice(billingItem: BillingItem): PurchasePriceSetting?
    fun isJpyCurrency(billingItem: BillingItem): Boolean?
}
