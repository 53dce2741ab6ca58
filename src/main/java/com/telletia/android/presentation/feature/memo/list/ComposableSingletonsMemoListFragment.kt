/*
 * Holds composable content in a singleton object, so every caller reuses the same lambda instance.
 */
package com.telletia.android.presentation.feature.memo.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.telletia.android.presentation.feature.R

internal object ComposableSingletonsMemoListFragment {
    // "Add menu group" icon
    val addMenuGroupIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = stringResource(R.string.feature_add_menu_group),
        )
    }
}
