/*
 * Confirm action for a multi-value dialog: it passes the pair list to the OK callback, then closes
 * the dialog.
 */
package com.telletia.android.debugmenu.ui

import androidx.compose.runtime.MutableState

internal class InputMultipleDebugValueConfirm(
    private val onClickOk: (List<Pair<String, String>>) -> Unit,
    private val dismissDialog: () -> Unit,
    private val list: MutableState<List<Pair<String, String>>>,
) : () -> Unit {
    override fun invoke() {
        // The list is read when clicked, so the latest edits are sent.
        onClickOk(list.value)
        dismissDialog()
    }
}
