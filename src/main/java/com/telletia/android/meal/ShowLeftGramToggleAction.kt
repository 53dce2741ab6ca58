/*
 * Stores the show-left-gram choice in the view model, then rebuilds the meal-top items with that
 * choice.
 */
package com.telletia.android.meal

class ShowLeftGramToggleAction(
    private val fragment : MealFragment
) : (Boolean) -> Unit {
    override operator fun invoke(showLeftGram  : Boolean) {
        fragment.viewModel.updateShowLeftGramOnMealTopNutrientSummary(showLeftGram)

        // The !! throws when the adapter is null, so this must run after the adapter is set.
        fragment.mealTopAdapter!!
            .update(
                fragment.generateMealTopItems(
                    fragment.parentViewModel.myPageIndex.value,
                    showLeftGram,
                )
            )
    }
}
