/*
 * Empties the shared input state and hands the text it held to the listener.
 */
package com.telletia.android.presentation.feature.ui

import androidx.compose.runtime.MutableState

class ClearInputAndConfirm(
    private val inputText: MutableState<String>,
    private val onYesListener: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        // Captured first, since reading after the reset would pass an empty string.
        val text = inputText.value
        inputText.value = ""
        onYesListener(text)
    }
}
