/*
 * Emits one alert-dialog billing failure message into the data source's error message flow each
 * time emit is called.
 */
package com.telletia.android.billing.data.datasource

import com.telletia.android.R
import com.telletia.android.domain.model.Alert

private class BillingErrorEmitter(private val dataSource: BillingDataSourceImpl) {
    suspend fun emit() {
        dataSource._errorMessage.emit(
            Alert(
                Alert.Type.AlertDialog,
                R.string.dialog_error_billing_failure_and_please_retry
            )
        )
    }
}
