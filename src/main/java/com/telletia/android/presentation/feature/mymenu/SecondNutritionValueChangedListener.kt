/*
 * Writes typed text into the nutrient this listener was built for, deriving new nutrition from the
 * view model's current edit and sending it back.
 */
package com.telletia.android.presentation.feature.mymenu

import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.domain.model.setWithNutritionInfo

internal class SecondNutritionValueChangedListener(
    private val fragment: ManualCreateMyMenuFragment,
    private val nutritionInfo: NutritionInfo
) : (String) -> Unit {

    override fun invoke(str: String) {
        val nutrition = fragment.viewModel.nowEditingNutrition.setWithNutritionInfo(nutritionInfo, str)
        fragment.viewModel.onUpdateNutrition(nutrition)
    }
}
