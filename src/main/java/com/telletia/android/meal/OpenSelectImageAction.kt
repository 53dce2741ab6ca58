/*
 * Callback that opens the image-selection dialog, telling the view model the request came from the
 * register bottom dialog.
 */
package com.telletia.android.meal

import com.telletia.android.presentation.feature.meal.OpenSelectImageDialogFrom

class OpenSelectImageAction(
    private val fragment : MealFragment
) : () -> Unit {
    override operator fun invoke() {
        fragment.mealRegisterByImagesViewModel.openSelectImageDialog(
            OpenSelectImageDialogFrom.FromRegisterBottomDialog
        )
    }
}
