/*
 * Confirms a delete by running the pending action held in the shared dialog state, if one is set,
 * and then hides the dialog and clears that action.
 */
package com.telletia.android.debugmenu.ui

import androidx.compose.runtime.MutableState

internal class ConfirmAskDelete(
    private val showAskDeleteDialog: MutableState<Pair<Boolean, (() -> Unit)?>>,
) : () -> Unit {
    override fun invoke() {
        showAskDeleteDialog.value.second?.invoke()
        showAskDeleteDialog.value = Pair(false, null)
    }
}
