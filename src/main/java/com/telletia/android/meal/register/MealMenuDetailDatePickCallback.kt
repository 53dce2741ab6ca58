/*
 * Passes a date chosen in the food date picker dialog to the owning fragment's view model.
 */
package com.telletia.android.meal.register

import com.telletia.android.component.CustomFoodDatePickerDialog
import java.util.Date

class MealMenuDetailDatePickCallback(
    private val fragment: MealMenuDetailFragment,
): CustomFoodDatePickerDialog.SelectedFoodPickCallback {

    override fun onSelected(date: Date, foodType: String) {
        if (date == null) return
        // The food type is passed along so the view model can update that meal's registered date.
        fragment.viewModel.onUpdateRegisteredDate(date, foodType)
    }
}
