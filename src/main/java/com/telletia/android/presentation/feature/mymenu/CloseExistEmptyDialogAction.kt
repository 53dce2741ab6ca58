/*
 * Dismiss action that only consumes the before-shareable-register dialog and registers nothing.
 */
package com.telletia.android.presentation.feature.mymenu

internal class CloseExistEmptyDialogAction(
    private val fragment: ManualCreateMyMenuFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.consumeBeforeShareableRegisterDialog()
    }
}
