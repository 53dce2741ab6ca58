/*
 * Checkbox callback that stores the toggled value in the given MutableState, which readers see on
 * recomposition.
 */
package com.telletia.android.presentation.feature.mymenu

import androidx.compose.runtime.MutableState

internal class NeverShowAttentionUpdater(
    private val neverShowAttentionBeforeShareableRegister: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(bool: Boolean) {
        neverShowAttentionBeforeShareableRegister.value = bool
    }
}
