/*
 * Confirm action for the share attention dialog: it may save the never-show preference,
 * force-registers the given menu as shared, then dismisses the dialog.
 */
package com.telletia.android.presentation.feature.mymenu

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telletia.android.domain.model.MyMenu

internal class ConfirmShareAttentionAction(
    private val neverShowAttentionBeforeShareableRegister: MutableState<Boolean>,
    private val fragment: ManualCreateMyMenuFragment,
    private val context: Context,
    private val myMenu: MyMenu,
) : () -> Unit {
    override fun invoke() {
        // Reads the state when clicked, so the latest toggle value applies.
        if (neverShowAttentionBeforeShareableRegister.value) {
            // 今後表示しない設定
            fragment.viewModel.saveNeverShowAttentionAboutShareMyMenu()
        }
        // Registers the menu captured when this action was built.
        fragment.viewModel.forceRegisterShareMenu(context, myMenu)
        fragment.viewModel.consumeBeforeShareableRegisterDialog()
    }
}
