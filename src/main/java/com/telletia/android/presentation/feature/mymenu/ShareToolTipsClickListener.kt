/*
 * Forwards each tap on the share tooltip to the view model's handler, doing nothing else.
 */
package com.telletia.android.presentation.feature.mymenu

internal class ShareToolTipsClickListener(private val fragment: ManualCreateMyMenuFragment) : () -> Unit {

    override fun invoke() {
        handleClick()
    }

    private fun handleClick() {
        fragment.viewModel.onClickMyMenuShareToolTips()
    }
}
