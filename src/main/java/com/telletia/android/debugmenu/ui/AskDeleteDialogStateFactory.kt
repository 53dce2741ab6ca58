/*
 * Creates a fresh Compose state for the delete-confirmation dialog, starting hidden (false) with
 * no pending delete action (null).
 */
package com.telletia.android.debugmenu.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object AskDeleteDialogStateFactory : () -> MutableState<Pair<Boolean, (() -> Unit)?>> {
    override fun invoke(): MutableState<Pair<Boolean, (() -> Unit)?>> {
        return mutableStateOf(Pair(first = false, second = null))
    }
}
