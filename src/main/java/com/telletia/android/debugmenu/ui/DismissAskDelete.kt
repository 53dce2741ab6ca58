/*
 * Cancels the delete-confirmation dialog: hides it and drops the pending delete action without
 * running it.
 */
package com.telletia.android.debugmenu.ui

import androidx.compose.runtime.MutableState

internal class DismissAskDelete(
    private val showAskDeleteDialog: MutableState<Pair<Boolean, (() -> Unit)?>>,
) : () -> Unit {
    override fun invoke() {
        showAskDeleteDialog.value = Pair(false, null)
    }
}
