/*
 * Keeps the editing strings in step with the menu in each UI state the view model emits.
 */
package com.telletia.android.presentation.feature.mymenu

import kotlinx.coroutines.flow.collectLatest

internal class EditingStringsUpdater(private val model: ManualCreateMyMenuViewModel) {

    suspend fun update() {
        model.uiState.collectLatest { uiState ->
            model.editingStrings.updateEditingStrings(myMenu = uiState.myMenu)
        }
    }
}
