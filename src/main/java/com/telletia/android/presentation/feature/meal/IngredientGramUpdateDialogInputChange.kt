/*
 * Text change handler that stores each new TextFieldValue, text plus selection, into the held
 * MutableState so the field shows the edit.
 */
package com.telletia.android.presentation.feature.meal

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class IngredientGramUpdateDialogInputChange(
    private val input: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        input.value = value
    }
}
