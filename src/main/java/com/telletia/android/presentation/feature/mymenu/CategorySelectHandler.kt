/*
 * Opens a selectable list popup of MealConst.mealTagListJp, passing the menu's current category,
 * and routes the chosen displayed value to the view model, either raising the free-input dialog
 * flag or storing the value as the category.
 */
package com.telletia.android.presentation.feature.mymenu

import com.telletia.android.meal.MealConst
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.ui.showSelectableListPopUp

class CategorySelectHandler(
  private val fragment: ArrangeCreateMyMenuFragment,
  private val state: ArrangeCreateMyMenuViewModel.UiState
) : () -> Unit {
  override fun invoke() {
    // Free-input is matched by comparing against the localized resource string, so both must stay
    // identical.
    fragment.requireActivity().showSelectableListPopUp(
      R.string.feature_select_category,
      state.myMenu.category,
      MealConst.mealTagListJp,
    ) { displayedValue ->
      // The free-input entry opens a dialog for a custom category instead of selecting it
      if (displayedValue == fragment.requireContext()
          .getString(R.string.feature_menu_category_free_input)
      ) {
        fragment.viewModel.setIsShowCategoryFreeInputDialog(true)
      }
      else {
        // Any other value is stored unchanged.
        fragment.viewModel.onUpdatedCategory(displayedValue)
      }
    }
  }
}
