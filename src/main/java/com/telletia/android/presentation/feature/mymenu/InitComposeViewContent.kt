/*
 * Composes the dialogs shown over the manual my-menu screen from the fragment's view model state.
 * It collects uiState, and each new state triggers a recomposition that decides which dialogs
 * appear. Three checks run independently: category free input, the before-share-register dialog,
 * and the additional input form. More than one of these can therefore be composed in the same
 * pass.
 */
package com.telletia.android.presentation.feature.mymenu

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

class InitComposeViewContent(
    private val fragment: ManualCreateMyMenuFragment
) {

    @Composable
    operator fun invoke() {
        Surface {

            val viewModel = fragment.viewModel
            // collectAsState recomposes on every emitted state, so a dialog disappears as soon as
            // its flag or event is cleared in the view model.
            val uiState by viewModel.uiState.collectAsState()

            // カテゴリダイアログ
            when {
                uiState.isShowCategoryFreeInputDialog -> {
                    MyMenuActivity.ShowCategoryFreeInputDialog(
                        setIsShowCategoryFreeInputDialog = viewModel::setIsShowCategoryFreeInputDialog,
                        onUpdatedCategory = viewModel::onUpdatedCategory
                    )
                }
            }

            // シェア時ダイアログ表示
            val myMenu = uiState.myMenu
            // A null event shows no share dialog, and event types other than the two handled here
            // fall into the no-op branch.
            uiState.showBeforeShareableRegisterDialog?.let { displayDialog ->
                when (displayDialog) {
                    is BeforeShareableRegisterDialogEvent.ExistEmptyNutrition -> {
                        fragment.ExistEmptyNutritionDialog(
                            emptyNutritionString = displayDialog.emptyNutritionString
                        )
                    }
                    BeforeShareableRegisterDialogEvent.AttentionAboutShareNoticeDialog -> {
                        fragment.AttentionAboutShareNoticeDialog(
                            myMenu = myMenu
                        )
                    }
                    else -> {
                        // nop
                    }
                }
            }

            // シェア時メニュー登録後追加フォームを表示
            if (uiState.showShareAdditionalInputDialog) {
                fragment.AdditionalInputDialog(
                    myMenu = myMenu
                )
            }
        }
    }
}
