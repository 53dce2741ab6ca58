/*
 * Sets the value of the pair at a fixed index to the given text and keeps its key. A fresh list
 * copy is written back to the state, and an out-of-range index throws.
 */
package com.telletia.android.debugmenu.ui

import androidx.compose.runtime.MutableState

internal class UpdateValueAtIndex(
    private val listState: MutableState<List<Pair<String, String>>>,
    private val index: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        val copy = listState.value.toMutableList()
        copy[index] = listState.value[index].first to text
        listState.value = copy
    }
}
