/*
 * Wraps a dismiss callback as a no-argument function object that forwards each call.
 */
package com.telletia.android.presentation.feature.meal.ui

internal class SuggestDeleteDismissClick(
    private val onSelectDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelectDismiss()
    }
}
