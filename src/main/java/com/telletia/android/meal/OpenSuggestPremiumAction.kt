/*
 * Callback that asks the fragment's view model to open the premium-suggestion dialog.
 */
package com.telletia.android.meal

class OpenSuggestPremiumAction(
    private val fragment : MealFragment
) : () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.openSuggestPremiumDialog()
    }
}
