package com.telletia.android.presentation.feature.mymenu

/**
 * Forwards each store name change to the view model's onUpdatedStoreName method.
 */
class StoreNameChangeHandler(
  private val fragment: ArrangeCreateMyMenuFragment,
) : (String) -> Unit {
  override fun invoke(storeName: String) {
    fragment.viewModel.onUpdatedStoreName(storeName)
  }
}
