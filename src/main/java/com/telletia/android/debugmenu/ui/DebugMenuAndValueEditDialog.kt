/*
 * Pairs a debug menu entry with an optional composable for editing its value.
 */
package com.telletia.android.debugmenu.ui

import androidx.compose.runtime.Composable

internal data class DebugMenuAndValueEditDialog(
    val menu: DebugMenuBase,
    val valueEditDialog: (@Composable () -> Unit)?,
)
