package com.telletia.android.presentation.feature.menugroup.menugrouplist

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telletia.android.presentation.feature.R

/**
 * Kept as a composable lambda, so stringResource resolves the icon's screen-reader label during
 * composition.
 */
internal val addMenuGroupIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = stringResource(id = R.string.feature_add_menu_group)
    )
}
