/*
 * Feeds the repository's current arrange-menu flow into the UI state via CurrentMenuCollector;
 * collectLatest cancels handling of a menu once a newer one arrives, and the call suspends while
 * collecting.
 */
package com.telletia.android.presentation.feature.mymenu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class CurrentMenuFlowObserver(
    private val viewModel: ArrangeCreateMyMenuViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.myMenuRepository.getCurrentArrangeMyMenuAsFlow().collectLatest(
            CurrentMenuCollector(viewModel)
        )
    }
}
