package com.telletia.android.presentation.feature.mymenu

import com.telletia.android.domain.model.Ingredient

/**
 * Holds an ingredient and its list index so each tap forwards both to the view model.
 */
class IngredientTapHandler(
  private val fragment: ArrangeCreateMyMenuFragment,
  private val ingredient: Ingredient,
  private val index: Int
) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.onTapIngredient(ingredient, index)
  }
}
