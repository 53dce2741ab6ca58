/*
 * Captures an ingredient and its index, and on invocation shows a delete confirmation dialog whose
 * confirm callback asks the view model to delete them.
 */
package com.telletia.android.presentation.feature.mymenu

import com.telletia.android.domain.model.Ingredient
import com.telletia.android.presentation.feature.R
import com.telletia.android.util.common.DialogUtils

class IngredientDeleteConfirmHandler(
  private val fragment: ArrangeCreateMyMenuFragment,
  private val ingredient: Ingredient,
  private val index: Int
) : () -> Boolean {
  override fun invoke(): Boolean {
    DialogUtils.showDialogWithCancel(
      fragment.activity,
      fragment.getString(R.string.feature_dialog_delete),
    ) {
      fragment.viewModel.onDeleteIngredient(ingredient, index)
    }
    // True is returned as soon as the dialog is shown, before any user answer.
    return true
  }
}
