/*
 * Suspending access to the server's purchase state, plus a flag that setAlreadySentPricesSetting
 * turns on and alreadySentPricesSetting reports.
 */
package com.telletia.android.billing.data.repository

import com.telletia.android.infra.api.response.PurchaseData

/**
 * The user's purchases as the app's server knows them.
 */
interface TelletiaBillingRepository {
    suspend fun getPurchaseStatus(): PurchaseData

    /**
     * True once the store prices were sent to the server in this process.
     */
    suspend fun alreadySentPricesSetting(): Boolean

    suspend fun setAlreadySentPricesSetting()
}
