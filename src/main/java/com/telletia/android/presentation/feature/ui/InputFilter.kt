package com.telletia.android.presentation.feature.ui

import androidx.compose.runtime.MutableState

/**
 * Accepts the new input only while it fits within [maxLength], if one is set.
 */
class InputFilter(
    private val maxLength: Int?,
    private val inputText: MutableState<String>
) : (String) -> Unit {

    override fun invoke(it: String) {
        if (maxLength != null) {
            // Over-long input is dropped whole and the old text stays; maxLength 5 rejects a
            // 6-character paste.
            if (it.length <= maxLength) {
                inputText.value = it
            }
        } else {
            inputText.value = it
        }
    }
}
