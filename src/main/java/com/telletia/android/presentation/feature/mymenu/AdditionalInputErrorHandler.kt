/*
 * Completion callback that dismisses the share additional-input dialog when the view model's UI
 * state holds an error.
 */
package com.telletia.android.presentation.feature.mymenu

internal class AdditionalInputErrorHandler(
    private val fragment: ManualCreateMyMenuFragment,
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // Decides from the current UI state, not the passed throwable.
        if (fragment.viewModel.uiState.value.error != null) {
            fragment.viewModel.consumeShareAdditionalInputDialog()
        }
    }
}
