/*
 * Wraps a close callback as a no-argument function object that forwards each call.
 */
package com.telletia.android.presentation.feature.meal.ui

internal class SelectImageCloseClick(
    private val closeDialog: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        closeDialog()
    }
}
