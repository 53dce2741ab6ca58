package com.telletia.android.debugmenu.ui

import androidx.compose.runtime.MutableState

// Getters and setters over the Compose state cells used by the debug menu's top screen.
// Each helper reads or writes the value of one MutableState.
fun readState2(state: androidx.compose.runtime.MutableState<kotlin.Pair<kotlin.Boolean?, () -> Unit>>): kotlin.Pair<kotlin.Boolean?, () -> Unit> {
    // Reading value during composition subscribes the calling scope to later writes to this state.
    // Read outside composition, it only returns the current pair.
    return state.value;
}

fun writeState3(state: androidx.compose.runtime.MutableState<kotlin.Pair<kotlin.Boolean?, () -> Unit>>, value: kotlin.Pair<kotlin.Boolean?, () -> Unit>) {
    // Assigning value is a snapshot write, so every composition scope that read this state is
    // scheduled to recompose. Nothing here checks whether the new pair differs from the old one.
    state.value = value;
}

/**
 * The Boolean in the pair is nullable, so callers must handle the case where it is unset, not just
 * true or false.
 */
private fun readState0(state: androidx.compose.runtime.MutableState<kotlin.Pair<kotlin.Boolean?, kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, kotlin.Int?, kotlin.Unit>>>): kotlin.Pair<kotlin.Boolean?, kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, kotlin.Int?, kotlin.Unit>> {
    return state.value;
}

fun writeState1(state: androidx.compose.runtime.MutableState<kotlin.Pair<kotlin.Boolean?, kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, kotlin.Int?, kotlin.Unit>>>, value: kotlin.Pair<kotlin.Boolean?, kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, kotlin.Int?, kotlin.Unit>>) {
    state.value = value;
}

private fun readState26(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

private fun writeState27(state: MutableState<DebugMenuBase.DebugMenuItem>, value: DebugMenuBase.DebugMenuItem) {
    state.value = value;
}

private fun readState34(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

private fun writeState35(state: MutableState<DebugMenuBase.DebugMenuItem>, value: DebugMenuBase.DebugMenuItem) {
    state.value = value;
}

private fun readState30(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

private fun writeState31(state: MutableState<DebugMenuBase.DebugMenuItem>, value: DebugMenuBase.DebugMenuItem) {
    state.value = value;
}

private fun readState22(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

private fun writeState23(state: MutableState<DebugMenuBase.DebugMenuItem>, value: DebugMenuBase.DebugMenuItem) {
    state.value = value;
}

private fun readState19(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

private fun writeState20(state: MutableState<DebugMenuBase.DebugMenuItem>, value: DebugMenuBase.DebugMenuItem) {
    state.value = value;
}

private fun readState16(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

/**
 * A write replaces the whole DebugMenuItem. There is no partial update, so callers must pass a
 * complete item.
 */
private fun writeState12(state: MutableState<DebugMenuBase.DebugMenuItem>, value: DebugMenuBase.DebugMenuItem) {
    state.value = value;
}

private fun readState14(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

private fun readState11(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

private fun writeState9(state: MutableState<DebugMenuBase.DebugMenuItem>, value: DebugMenuBase.DebugMenuItem) {
    state.value = value;
}

private fun readState8(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

private fun writeState6(state: MutableState<DebugMenuBase.DebugMenuItem>, value: DebugMenuBase.DebugMenuItem) {
    state.value = value;
}

private fun readState5(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}
