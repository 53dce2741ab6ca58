/*
 * Renders one row of a lazy debug menu list. The entry at the given index is drawn as a category
 * heading or as an item, with a one-dp light grey divider below it. Item rows do not show dialogs
 * themselves. A click or long click only writes into the shared edit and delete dialog states
 * passed in by the caller. Code that reads those states shows the dialogs, and ConfirmAskDelete or
 * DismissAskDelete later resets the delete state.
 */
package com.telletia.android.debugmenu.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.telletia.android.debugmenu.ui.component.DebugMenuItemUi
import com.telletia.android.debugmenu.ui.component.DebugMenuTitleUi
import com.telletia.android.debugmenu.viewmodel.DebugMenuView

import kotlinx.coroutines.flow.StateFlow

internal class DebugMenuItemsContent(
    private val myListState: StateFlow<List<DebugMenuView>>,
    private val showEditDialog: MutableState<Pair<Boolean, (@Composable () -> Unit)?>>,
    private val showAskDeleteDialog: MutableState<Pair<Boolean, (() -> Unit)?>>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // Reads the flow's current value directly during composition, and an index outside the
        // current list throws.
        val item = myListState.value[index]
        val menu = item.menu
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            when (menu) {
                is DebugMenuBase.DebugMenuCategoryItem -> {
                    // Category entries are plain headings here and react to no clicks.
                    DebugMenuTitleUi(item = menu)
                }

                is DebugMenuBase.DebugMenuItem -> {
                    // A click stores the entry's edit-dialog content and marks it shown. A long
                    // click stores its delete callback, which ConfirmAskDelete runs only when the
                    // user confirms.
                    DebugMenuItemUi(
                        item = menu,
                        onClick = {
                            showEditDialog.value = Pair(true, item.valueEditDialog)
                        },
                        onLongClick = {
                            showAskDeleteDialog.value = Pair(true, item.onDeleteValueClick)
                        }
                    )
                }
            }
            // Divider line below each entry
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color.LightGray)
            )
        }
    }
}
