/*
 * Passes the shareable toggle's new on or off state straight to the view model.
 */
package com.telletia.android.presentation.feature.mymenu

internal class ShareableChangedListener(private val fragment: ManualCreateMyMenuFragment) : (Boolean) -> Unit {

    override fun invoke(isShared: Boolean) {
        fragment.viewModel.onUpdateShareable(isShared)
    }
}
