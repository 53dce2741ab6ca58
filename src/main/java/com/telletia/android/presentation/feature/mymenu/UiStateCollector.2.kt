package com.telletia.android.presentation.feature.mymenu

private class UiStateCollector(
    private val viewModel: ArrangeCreateMyMenuViewModel,
) : suspend (ArrangeCreateMyMenuViewModel.UiState) -> Unit {
    override suspend operator fun invoke(state: ArrangeCreateMyMenuViewModel.UiState) {
        // Copies each state's memo and names into the editors; a null store name becomes empty.
        with(viewModel) {
            onUpdateMemo(state.myMenu.memo)
            onUpdatedMenuName(state.myMenu.name)
            onUpdatedStoreName(state.myMenu.storeName.orEmpty())
        }
    }
}
