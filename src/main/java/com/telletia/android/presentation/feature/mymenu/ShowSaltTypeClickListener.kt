/*
 * Each tap asks the view model to change which salt type is shown.
 */
package com.telletia.android.presentation.feature.mymenu

internal class ShowSaltTypeClickListener(private val fragment: ManualCreateMyMenuFragment) : () -> Unit {

    override fun invoke() {
        handleClick()
    }

    private fun handleClick() {
        fragment.viewModel.changeShowSaltType()
    }
}
