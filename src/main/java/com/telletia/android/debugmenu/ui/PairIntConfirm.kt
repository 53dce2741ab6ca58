/*
 * Confirm action for an integer entry dialog: it checks the typed text and either raises the error
 * flag or commits the value and closes.
 */
package com.telletia.android.debugmenu.ui

import androidx.compose.runtime.MutableState

internal class PairIntConfirm(
    private val intValueChange: (String) -> Unit,
    private val dismissDialog: () -> Unit,
    private val input: MutableState<String>,
    private val showErrorDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Empty input and the literal "null" are accepted as they are
        if (input.value.isNotEmpty() && input.value != "null" && input.value.toIntOrNull() == null) {
            showErrorDialog.value = true
        } else {
            intValueChange(input.value)
            dismissDialog()
        }
    }
}
