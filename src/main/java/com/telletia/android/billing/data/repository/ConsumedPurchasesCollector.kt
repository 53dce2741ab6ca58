/*
 * Logs each consumed product id from the billing source, then has the repository show the
 * purchased dialog once per list, even an empty one.
 */
package com.telletia.android.billing.data.repository

import com.telletia.android.R
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConsumedPurchasesCollector(private val repository: PlayBillingDataRepository) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        value.forEach { Timber.i("consumed ProductId: $it") }
        repository.sendMessage(R.string.dialog_purchased)
    }
}
