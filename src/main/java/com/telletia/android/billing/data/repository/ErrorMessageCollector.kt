/*
 * Forwards each alert from the billing source's error stream into the repository's shared message
 * flow, where the UI's message collectors receive it.
 */
package com.telletia.android.billing.data.repository

import com.telletia.android.domain.model.Alert
import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageCollector(private val repository: PlayBillingDataRepository) : FlowCollector<Alert> {
    override suspend fun emit(value: Alert) {
        repository._message.emit(value)
    }
}
