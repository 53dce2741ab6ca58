/*
 * Registers the current menu as shared only when its amount description is filled in. Otherwise it
 * shows an alert and marks the field as an error. The menu is read from the state when invoked.
 */
package com.telletia.android.presentation.feature.mymenu

import android.content.Context
import androidx.compose.runtime.State
import com.telletia.android.domain.model.Alert
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.util.UiHelper

internal class ForceRegisterShareMenuAction(
    private val state: State<ManualCreateMyMenuViewModel.UiState>,
    private val context: Context,
    private val fragment: ManualCreateMyMenuFragment,
) : () -> Unit {
    override fun invoke() {
        val myMenu = state.value.myMenu
        // Null and empty both count as missing. A string of only spaces passes.
        if (myMenu.amountDescription.isNullOrEmpty()) {
            // 分量の説明が未入力ならアラートを出す
            UiHelper(context).alert(
                Alert(
                    type = Alert.Type.AlertDialog,
                    message = R.string.feature_mymenu_share_amount_description1,
                )
            )
            // アラート後に説明文にエラー状態スタイルをつける
            fragment.viewModel.setAmountDescriptionIsError()
        } else {
            // The completion hook on the returned job runs AdditionalInputErrorHandler, which
            // dismisses the additional-input dialog if the state then holds an error.
            fragment.viewModel
                .forceRegisterShareMenu(context, myMenu)
                .invokeOnCompletion(
                    AdditionalInputErrorHandler(fragment)
                )
        }
    }
}
