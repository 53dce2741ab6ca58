/*
 * Copies each non-null menu from the flow into the view model's current UI state; a null menu
 * leaves the state unchanged.
 */
package com.telletia.android.presentation.feature.mymenu

import com.telletia.android.domain.model.MyMenu

internal class CurrentMenuCollector(
    private val viewModel: ArrangeCreateMyMenuViewModel,
) : suspend (MyMenu?) -> Unit {
    override suspend operator fun invoke(menu: MyMenu?) {
        menu ?: return
        viewModel._uiState.emit(
            viewModel.uiState.value.copy(myMenu = menu)
        )
    }
}
