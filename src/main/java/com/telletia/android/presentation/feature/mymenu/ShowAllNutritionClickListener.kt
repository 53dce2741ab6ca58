/*
 * Forwards each tap on the show-all-nutrition control to the view model's handler.
 */
package com.telletia.android.presentation.feature.mymenu

internal class ShowAllNutritionClickListener(private val fragment: ManualCreateMyMenuFragment) : () -> Unit {

    override fun invoke() {
        handleClick()
    }

    private fun handleClick() {
        fragment.viewModel.onClickShowAllNutrition()
    }
}
