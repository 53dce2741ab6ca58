/*
 * Text-change callback that passes each amount-description edit to the fragment's view model.
 */
package com.telletia.android.presentation.feature.mymenu

internal class AmountDescriptionUpdater(
    private val fragment: ManualCreateMyMenuFragment,
) : (String) -> Unit {
    override fun invoke(input: String) {
        fragment.viewModel.updateAmountDescription(input)
    }
}
