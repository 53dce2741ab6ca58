/*
 * Replaces the key of the pair at a fixed index with the given text and keeps its value. A new
 * list copy is stored rather than the old one being changed in place.
 */
package com.telletia.android.debugmenu.ui

import androidx.compose.runtime.MutableState

internal class UpdateKeyAtIndex(
    private val listState: MutableState<List<Pair<String, String>>>,
    private val index: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        val copy = listState.value.toMutableList()
        copy[index] = text to listState.value[index].second
        listState.value = copy
    }
}
