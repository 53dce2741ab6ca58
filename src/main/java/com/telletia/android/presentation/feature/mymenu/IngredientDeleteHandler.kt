/*
 * Deletes the ingredient recorded in the UI state as last tapped, after a confirmation dialog,
 * then closes the dialog passed in.
 */
package com.telletia.android.presentation.feature.mymenu

import android.content.DialogInterface
import com.telletia.android.presentation.feature.R
import com.telletia.android.util.common.DialogUtils

class IngredientDeleteHandler(
  private val state: ArrangeCreateMyMenuViewModel.UiState,
  private val fragment: ArrangeCreateMyMenuFragment
) : (DialogInterface) -> Unit {
  override fun invoke(dialog: DialogInterface) {
    // onTapRegisteredIngredient must be non-null here or the !! throws; it supplies the ingredient
    // and its index.
    val (onTapIngredient, index) = state.onTapRegisteredIngredient!!
    DialogUtils.showDialogWithCancel(
      fragment.activity,
      fragment.getString(R.string.feature_dialog_delete),
    ) {
      fragment.viewModel.onDeleteIngredient(onTapIngredient, index)
      // Dismissal runs only after deletion, inside the confirm callback.
      dialog.dismiss()
    }
  }
}
