/*
 * Forwards a gram value from a dialog to the view model, together with the tapped ingredient and
 * index from the UI state.
 */
package com.telletia.android.presentation.feature.mymenu

import android.content.DialogInterface

class IngredientGramChangeHandler(
  private val fragment: ArrangeCreateMyMenuFragment,
  private val state: ArrangeCreateMyMenuViewModel.UiState
) : (DialogInterface, String) -> Unit {
  override fun invoke(dialog: DialogInterface, gram: String) {
    fragment.viewModel.onChangeIngredientGram(
      dialog,
      state.onTapRegisteredIngredient!!.first,
      state.onTapRegisteredIngredient!!.second,
      gram
    )
  }
}
