/*
 * Confirm action for the title dialog: it passes the typed text to the label callback unchecked,
 * then closes the dialog.
 */
package com.telletia.android.debugmenu.ui

import androidx.compose.runtime.MutableState

internal class PairTitleConfirm(
    private val labelValueChange: (String) -> Unit,
    private val dismissDialog: () -> Unit,
    private val input: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        labelValueChange(input.value)
        dismissDialog()
    }
}
