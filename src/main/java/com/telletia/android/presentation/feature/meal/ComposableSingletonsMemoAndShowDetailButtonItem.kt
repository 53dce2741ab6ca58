/*
 * Keeps one shared composable lambda that draws the default edit-note icon, with a hardcoded
 * Japanese content description instead of a string resource.
 */
package com.telletia.android.presentation.feature.meal

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.runtime.Composable

internal object ComposableSingletonsMemoAndShowDetailButtonItem {
  val editMemoIcon: @Composable() () -> Unit = {
        Icon(
            imageVector = Icons.Default.EditNote,
            contentDescription = "メモを編集する"
        )
    
  }
}
