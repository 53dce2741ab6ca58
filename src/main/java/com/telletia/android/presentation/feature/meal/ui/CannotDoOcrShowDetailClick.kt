/*
 * Wraps a show-detail callback as a no-argument function object that forwards each call.
 */
package com.telletia.android.presentation.feature.meal.ui

internal class CannotDoOcrShowDetailClick(
    private val onSelectShowDetail: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelectShowDetail()
    }
}
