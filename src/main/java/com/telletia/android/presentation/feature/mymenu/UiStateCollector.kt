package com.telletia.android.presentation.feature.mymenu

import kotlinx.coroutines.flow.collectLatest

/**
 * Feeds every emitted UiState to a single renderer.
 * Built with a view model only, it is itself the collector: each state's memo and names are copied
 * back into the editors.
 */
internal class UiStateCollector(
    private val viewModel: ArrangeCreateMyMenuViewModel,
) : suspend (ArrangeCreateMyMenuViewModel.UiState) -> Unit {
    private var fragment: ArrangeCreateMyMenuFragment? = null

    constructor(fragment: ArrangeCreateMyMenuFragment) : this(fragment.viewModel) {
        this.fragment = fragment
    }

    suspend fun collect() {
        val renderer = UiStateRenderer(fragment!!)
        // Suspends until the calling coroutine is cancelled.
        viewModel.uiState.collectLatest(renderer::render)
    }

    override suspend operator fun invoke(state: ArrangeCreateMyMenuViewModel.UiState) {
        // Copies each state's memo and names into the editors; a null store name becomes empty.
        with(viewModel) {
            onUpdateMemo(state.myMenu.memo)
            onUpdatedMenuName(state.myMenu.name)
            onUpdatedStoreName(state.myMenu.storeName.orEmpty())
        }
    }
}
