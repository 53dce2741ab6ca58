/*
 * Gives each debug row value kind an Int code; BOOLEAN_VALUE is 1.
 */
package com.telletia.android.debugmenu.ui

/**
 * The kind of value a debug menu row holds.
 */
enum class CommonDebugMenuItemType(val value: Int) {
    BOOLEAN_VALUE(1),
}
