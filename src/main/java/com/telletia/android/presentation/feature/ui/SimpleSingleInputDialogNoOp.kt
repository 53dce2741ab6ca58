/*
 * A do-nothing callback; the private constructor makes the companion's instance the only one.
 */
package com.telletia.android.presentation.feature.ui

class SimpleSingleInputDialogNoOp private constructor() : () -> Unit {

    companion object {
        val instance: () -> Unit = SimpleSingleInputDialogNoOp()
    }

    override fun invoke() {
        // do nothing
    }
}
