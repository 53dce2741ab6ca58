/*
 * Handles lists of newly bought Play Store product ids: an empty list is ignored; otherwise the
 * purchased dialog is sent first, and then the ids, each converted through BillingConst, are
 * emitted as a new-purchase success.
 */
package com.telletia.android.billing.data.repository

import com.telletia.android.R
import com.telletia.android.const_.BillingConst
import kotlinx.coroutines.flow.FlowCollector

class NewPurchasesCollector(private val repository: PlayBillingDataRepository) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        if (value.isEmpty()) return
        repository.sendMessage(R.string.dialog_purchased)
        val funcNames = value.map { BillingConst.convertFunctionNameForPlayStoreToTelletia(it) }
        repository._newPurchaseSuccess.emit(funcNames)
    }
}
