/*
 * Confirm action for the gram-edit dialog: it parses the text in the shared field state and closes
 * the dialog in every case.
 */
package com.telletia.android.presentation.feature.meal

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class IngredientGramUpdateDialogConfirm(
    private val input: MutableState<TextFieldValue>,
    private val onChangeIngredientGram: (Float) -> Unit,
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Input that is not a number just closes the dialog
        val value = input.value.text.toFloatOrNull()
        if (value == null) {
            onDismissRequest()
            return
        }
        // A parsed value such as "12.5" is reported as 12.5f before the dialog closes.
        onChangeIngredientGram(value)
        onDismissRequest()
    }
}
