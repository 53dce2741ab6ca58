/*
 * Dismiss action that calls the view model's consume method for the share additional-input dialog.
 */
package com.telletia.android.presentation.feature.mymenu

internal class ConsumeAdditionalInputDialogAction(
    private val fragment: ManualCreateMyMenuFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.consumeShareAdditionalInputDialog()
    }
}
