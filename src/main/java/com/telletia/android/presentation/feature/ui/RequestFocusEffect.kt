/*
 * Wraps a focus request as a suspend function over a coroutine scope, which it never uses,
 * matching LaunchedEffect's block type.
 */
package com.telletia.android.presentation.feature.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class RequestFocusEffect constructor(private val focusRequester: FocusRequester) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
