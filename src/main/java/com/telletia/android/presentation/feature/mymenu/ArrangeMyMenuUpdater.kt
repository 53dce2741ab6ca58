/*
 * Mirrors the repository's current arrange menu into the view model's UI state, ignoring null
 * emissions so the previous menu stays.
 */
package com.telletia.android.presentation.feature.mymenu

import kotlinx.coroutines.flow.collectLatest

internal class ArrangeMyMenuUpdater(private val model: ManualCreateMyMenuViewModel) {
    suspend fun update() {
        model.myMenuRepository.getCurrentArrangeMyMenuAsFlow().collectLatest { menu ->
            menu ?: return@collectLatest
            model.updateUiState(model.uiState.value.copy(myMenu = menu))
        }
    }
}
