/*
 * Dialog action that registers the menu with sharing turned off, then dismisses the
 * before-shareable-register dialog.
 */
package com.telletia.android.presentation.feature.mymenu

import android.content.Context

internal class ChangeShareableAndRegisterAction(
    private val fragment: ManualCreateMyMenuFragment,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Registration is requested before the dialog state is consumed.
        fragment.viewModel.changeShareableFalseAndRegister(context)
        fragment.viewModel.consumeBeforeShareableRegisterDialog()
    }
}
