/*
 * Dismiss action for the gram-edit dialog that only forwards to its callback.
 */
package com.telletia.android.presentation.feature.meal

private class IngredientGramUpdateDialogDismiss(
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
    }
}
