/*
 * Forwards the all-nutrition button's click to the view model's onClickShowAllNutrition handler.
 */
package com.telletia.android.meal.register

class ShowAllNutritionToggleAction(private val fragment: EditableMealMenuDetailFragment): () -> Unit {
    override fun invoke() {
        fragment.viewModel.onClickShowAllNutrition()
    }
}
