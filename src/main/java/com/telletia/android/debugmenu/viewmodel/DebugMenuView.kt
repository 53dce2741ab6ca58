/*
 * Pairs one debug menu entry with its optional edit-dialog content and optional clear action, and
 * draws it in Compose. Content shows no dialog itself. It passes a (true, payload) pair to the
 * caller's callbacks, so the screen that hosts the rows decides when a dialog is visible.
 */
package com.telletia.android.debugmenu.viewmodel

import androidx.compose.runtime.Composable
import com.telletia.android.debugmenu.ui.DebugMenuBase
import com.telletia.android.debugmenu.ui.component.DebugMenuItemUi
import com.telletia.android.debugmenu.ui.component.DebugMenuTitleUi

/**
 * One row of the debug menu: the entry, the content of its edit dialog and the action that clears
 * its stored value. A tap opens the edit dialog, a long tap asks before clearing.
 */
class DebugMenuView(
    debugMenu: DebugMenuBase,
    val valueEditDialog: (@Composable () -> Unit)?,
    onClickCancelButton: (() -> Unit)?,
) {
    val menu: DebugMenuBase = debugMenu
    val onDeleteValueClick: (() -> Unit)? = onClickCancelButton

    @Composable
    fun Content(
        onShowEditDialog: (Pair<Boolean, (@Composable () -> Unit)?>) -> Unit,
        onShowAskDeleteDialog: (Pair<Boolean, (() -> Unit)?>) -> Unit,
    ) {
        // Category entries render as plain titles with no tap handling. For an item, a null dialog
        // makes the tap do nothing, and a null clear action makes the long tap do nothing.
        when (menu) {
            is DebugMenuBase.DebugMenuCategoryItem -> DebugMenuTitleUi(item = menu)
            is DebugMenuBase.DebugMenuItem -> DebugMenuItemUi(
                item = menu,
                onClick = { if (valueEditDialog != null) onShowEditDialog(Pair(true, valueEditDialog)) },
                onLongClick = { if (onDeleteValueClick != null) onShowAskDeleteDialog(Pair(true, onDeleteValueClick)) },
            )
        }
    }
}
