/*
 * A no-argument callback that closes the date picker by clearing its shared flag.
 */
package com.telletia.android.ui.fragment.exercise

import androidx.compose.runtime.MutableState

class CloseDateDialogAction(
    private val openSelectDateDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        openSelectDateDialog.value = false
    }
}
