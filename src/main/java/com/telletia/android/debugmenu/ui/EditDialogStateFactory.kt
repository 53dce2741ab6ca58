/*
 * Creates a fresh Compose state for the edit dialog, hidden and empty. Its slot holds composable
 * dialog content, not a plain action.
 */
package com.telletia.android.debugmenu.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EditDialogStateFactory : () -> MutableState<Pair<Boolean, (@Composable () -> Unit)?>> {
    override fun invoke(): MutableState<Pair<Boolean, (@Composable () -> Unit)?>> {
        return mutableStateOf(Pair(first = false, second = null))
    }
}
