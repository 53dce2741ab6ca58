/*
 * Asks the fragment's main view model to show its loading indicator.
 */
package com.telletia.android.meal.register

internal class ShowLoadingLambda(
    private val fragment: MealRegisterMainFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.showLoading()
    }
}
