/*
 * Wraps a retry callback as a no-argument function object that forwards each call.
 */
package com.telletia.android.presentation.feature.meal.ui

internal class OcrFailureRetryClick(
    private val onSelectRetryOcr: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelectRetryOcr()
    }
}
