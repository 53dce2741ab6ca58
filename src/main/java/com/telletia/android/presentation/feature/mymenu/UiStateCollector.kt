package com.telletia.android.presentation.feature.mymenu

import kotlinx.coroutines.flow.collectLatest

/**
 * Feeds every emitted UiState to a single renderer.
 */
internal class UiStateCollector(private val fragment: ArrangeCreateMyMenuFragment) {
    suspend fun collect() {
        val renderer = UiStateRenderer(fragment)
        // Suspends until the calling coroutine is cancelled.
        fragment.viewModel.uiState.collectLatest(renderer::render)
    }
}
