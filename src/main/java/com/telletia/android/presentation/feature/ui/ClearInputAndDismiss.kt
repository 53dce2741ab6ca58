/*
 * Empties the shared input state, then calls the dismiss listener, so the typed text is discarded.
 */
package com.telletia.android.presentation.feature.ui

import androidx.compose.runtime.MutableState

class ClearInputAndDismiss(
    private val inputText: MutableState<String>,
    private val onDismissListener: () -> Unit
) : () -> Unit {

    override fun invoke() {
        inputText.value = ""
        onDismissListener()
    }
}
