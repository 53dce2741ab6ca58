/*
 * Turns an edited string for its one nutrient into updated nutrition through setWithNutritionInfo
 * on the current editing strings, then passes that result to the view model's onUpdateNutrition.
 */
package com.telletia.android.meal.register

import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.domain.model.setWithNutritionInfo

class NutritionValueChangeHandler(private val fragment: EditableMealMenuDetailFragment, private val info: NutritionInfo): (String) -> Unit {
    override fun invoke(newValue: String) {
        val nutrition = fragment.viewModel.uiState.value.editingStrings.nowNutrition.setWithNutritionInfo(
            info,
            newValue
        )
        fragment.viewModel.onUpdateNutrition(nutrition)
    }
}
