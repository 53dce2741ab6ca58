/*
 * Passes each UI state value to UiStateCollector; collectLatest cancels handling of a state once a
 * newer one arrives.
 */
package com.telletia.android.presentation.feature.mymenu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class UiStateFlowObserver(
    private val viewModel: ArrangeCreateMyMenuViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.uiState.collectLatest(
            UiStateCollector(viewModel)
        )
    }
}
