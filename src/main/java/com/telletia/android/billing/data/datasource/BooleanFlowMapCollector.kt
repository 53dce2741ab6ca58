/*
 * Forwards whether each value's Int conversion is positive, so 0.9 yields false.
 */
package com.telletia.android.billing.data.datasource

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFlowMapCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Number).toInt() > 0)
    }
}
