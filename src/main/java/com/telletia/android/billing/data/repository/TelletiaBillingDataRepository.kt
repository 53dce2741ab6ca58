/*
 * The purchase status call runs on a dispatcher built from ioScheduler and uses the signed-in
 * user's id. The prices-sent flag lives in a companion field, so every instance shares it and it
 * resets when the process ends.
 */
package com.telletia.android.billing.data.repository

import com.telletia.android.infra.api.BillingApiService
import com.telletia.android.infra.api.response.PurchaseData
import com.telletia.android.util.DataCenter
import io.reactivex.Scheduler
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * user/get_purchase_status through BillingApiService, run on ioScheduler.
 */
class TelletiaBillingDataRepository(
    private val service: BillingApiService,
    private val ioScheduler: Scheduler
) : TelletiaBillingRepository {

    override suspend fun getPurchaseStatus(): PurchaseData = withContext(ioScheduler.asCoroutineDispatcher()) {
        service.getPurchaseStatus(DataCenter.getUserId().toString())
    }

    override suspend fun alreadySentPricesSetting(): Boolean = sentPricesSetting

    override suspend fun setAlreadySentPricesSetting() {
        sentPricesSetting = true
    }

    companion object {
        /**
         * Volatile, so a write on one thread is seen by reads on others; the shown code only ever
         * sets it from false to true.
         */
        @Volatile
        private var sentPricesSetting = false
    }
}
