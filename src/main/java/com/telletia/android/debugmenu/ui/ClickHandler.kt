/*
 * Defines the tap contract for debug rows, plus a toggle that hands its callback the inverse of
 * the item's current boolean, which must not be null.
 */
package com.telletia.android.debugmenu.ui

/**
 * What a debug menu row does when it is tapped.
 */
interface ClickHandler {
    fun onClick()
}

/**
 * Flips the boolean value of the given item and reports the new value against it.
 */
class BooleanValueItemClickHandler(
    private val item: DebugMenuBase.DebugMenuItem,
    private val booleanValueChangeHandler: (DebugMenuBase.DebugMenuItem, Boolean) -> Unit,
) : ClickHandler {
    override fun onClick() {
        booleanValueChangeHandler(item, !item.booleanValue()!!)
    }
}
