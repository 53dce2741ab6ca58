package com.telletia.android.presentation.feature.mymenu

/**
 * Forwards each memo text change to the view model's onUpdateMemo method.
 */
class MemoChangeHandler(
  private val fragment: ArrangeCreateMyMenuFragment
) : (String) -> Unit {
  override fun invoke(newText: String) {
    fragment.viewModel.onUpdateMemo(newText)
  }
}
