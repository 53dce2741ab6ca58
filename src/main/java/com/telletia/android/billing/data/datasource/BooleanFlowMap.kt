package com.telletia.android.billing.data.datasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each numeric value of the source flow to whether it is positive.
private class BooleanFlowMap<T>(private val source: Flow<T>) : Flow<Boolean> {
    /**
     * Each collect subscribes to the source anew; collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanFlowMapCollector(collector))
    }
}
