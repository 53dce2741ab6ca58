/*
 * Text-change handler that stores every boolean-field edit in the shared input state, unchecked.
 */
package com.telletia.android.debugmenu.ui

import androidx.compose.runtime.MutableState

internal class PairBooleanInputChange(
    private val input: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        input.value = it
    }
}
