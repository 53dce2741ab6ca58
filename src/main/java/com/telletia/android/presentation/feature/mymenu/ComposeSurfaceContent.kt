/*
 * Compose content that collects the view model's UI state and, while its free-input flag is true,
 * shows the category free-input dialog wired to the flag setter and category update methods.
 */
package com.telletia.android.presentation.feature.mymenu

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

class ComposeSurfaceContent(
  private val fragment: ArrangeCreateMyMenuFragment
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Surface {
      // Collecting here recomposes the surface whenever the flag changes.
      val state by fragment.viewModel.uiState.collectAsState()
      if (state.isShowCategoryFreeInputDialog) {
        MyMenuActivity.ShowCategoryFreeInputDialog(
          fragment.viewModel::setIsShowCategoryFreeInputDialog,
          fragment.viewModel::onUpdatedCategory
        )
      }
    }
  }
}
