/*
 * Close action for the share notice that consumes the before-shareable-register dialog state.
 */
package com.telletia.android.presentation.feature.mymenu

internal class CloseShareNoticeDialogAction(
    private val fragment: ManualCreateMyMenuFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.consumeBeforeShareableRegisterDialog()
    }
}
