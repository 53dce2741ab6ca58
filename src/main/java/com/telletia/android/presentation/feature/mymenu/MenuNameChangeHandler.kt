package com.telletia.android.presentation.feature.mymenu

/**
 * Forwards each menu name change to the view model's onUpdatedMenuName method.
 */
class MenuNameChangeHandler(
  private val fragment: ArrangeCreateMyMenuFragment
) : (String) -> Unit {
  override fun invoke(menuName: String) {
    fragment.viewModel.onUpdatedMenuName(menuName)
  }
}
