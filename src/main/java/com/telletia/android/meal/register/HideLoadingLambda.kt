/*
 * Asks the fragment's main view model to hide its loading indicator.
 */
package com.telletia.android.meal.register

internal class HideLoadingLambda(
    private val fragment: MealRegisterMainFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.hideLoading()
    }
}
