/*
 * Click handler that sets the shared error flag to false, ending the error display.
 */
package com.telletia.android.debugmenu.ui

import androidx.compose.runtime.MutableState

internal class PairBooleanErrorDismiss(
    private val showErrorDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showErrorDialog.value = false
    }
}
