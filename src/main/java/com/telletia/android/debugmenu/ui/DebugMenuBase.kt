package com.telletia.android.debugmenu.ui

/**
 * Sealed, so a when over menu rows must handle categories and items.
 */
sealed class DebugMenuBase {
    data class DebugMenuCategoryItem(
        val title: String,
    ) : DebugMenuBase()

    data class DebugMenuItem(
        val title: String,
        val value: String,
        val details: String,
    ) : DebugMenuBase()
}
