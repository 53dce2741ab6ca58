/*
 * Function object that moves focus to the gram input through its FocusRequester; it takes a
 * CoroutineScope to fit a suspend block signature.
 */
package com.telletia.android.presentation.feature.meal

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

private class IngredientGramUpdateDialogFocusRequest(
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
