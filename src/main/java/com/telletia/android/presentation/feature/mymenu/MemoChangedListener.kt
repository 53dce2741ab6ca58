/*
 * Forwards each edited memo text to the view model unchanged.
 */
package com.telletia.android.presentation.feature.mymenu

internal class MemoChangedListener(private val fragment: ManualCreateMyMenuFragment) : (String) -> Unit {

    override fun invoke(memo: String) {
        fragment.viewModel.onUpdateMemo(memo)
    }
}
