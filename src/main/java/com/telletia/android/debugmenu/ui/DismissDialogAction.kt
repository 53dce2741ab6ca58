/*
 * Wraps a dismiss callback as a function object that forwards each call unchanged.
 */
package com.telletia.android.debugmenu.ui

internal class DismissDialogAction(private val dismissDialog: () -> Unit) : () -> Unit {
    override fun invoke() {dismissDialog()}
}
