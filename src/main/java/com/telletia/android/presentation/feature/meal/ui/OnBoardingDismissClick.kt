/*
 * Turns a dismiss click into a call that reports whether the never-show option is checked.
 */
package com.telletia.android.presentation.feature.meal.ui

import androidx.compose.runtime.MutableState

internal class OnBoardingDismissClick(
    private val onSelectDismiss: (Boolean) -> Unit,
    private val checkedNeverShow: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The checkbox value is read at click time, so the latest toggle is passed.
        onSelectDismiss(checkedNeverShow.value)
    }
}
