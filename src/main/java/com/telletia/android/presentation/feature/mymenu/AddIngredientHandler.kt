/*
 * Callback that forwards each invocation to the view model's onAddIngredient.
 */
package com.telletia.android.presentation.feature.mymenu

class AddIngredientHandler(
  private val fragment: ArrangeCreateMyMenuFragment
) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.onAddIngredient()
  }
}
