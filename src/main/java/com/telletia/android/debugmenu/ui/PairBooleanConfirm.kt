/*
 * Confirm action for a boolean entry dialog: it checks the typed text and either raises the error
 * flag or commits the value and closes.
 */
package com.telletia.android.debugmenu.ui

import androidx.compose.runtime.MutableState

internal class PairBooleanConfirm(
    private val booleanValueChange: (String) -> Unit,
    private val dismissDialog: () -> Unit,
    private val input: MutableState<String>,
    private val showErrorDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Empty input and the literal "null" are accepted as they are
        if (input.value.isNotEmpty() && input.value != "null" && input.value.toBooleanStrictOrNull() == null) {
            showErrorDialog.value = true
        } else {
            booleanValueChange(input.value)
            dismissDialog()
        }
    }
}
