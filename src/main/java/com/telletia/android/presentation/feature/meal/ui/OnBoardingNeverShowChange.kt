/*
 * Copies each checked change into a MutableState, the same kind of state the onboarding dismiss
 * click reads.
 */
package com.telletia.android.presentation.feature.meal.ui

import androidx.compose.runtime.MutableState

internal class OnBoardingNeverShowChange(
    private val checkedNeverShow: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        checkedNeverShow.value = checked
    }
}
