/*
 * Callback that closes the meal-register bottom sheet through the fragment's view model.
 */
package com.telletia.android.meal

class CloseMealRegisterSheetAction(
    private val fragment : MealFragment
) : () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.closeMealRegisterBottomSheet()
    }
}
