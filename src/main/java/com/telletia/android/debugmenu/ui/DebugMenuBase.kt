/*
 * Models debug menu rows as a sealed hierarchy. Category rows hold only a title, while value rows
 * hold a title, value and details, plus a settable key, type and tap handler.
 */
package com.telletia.android.debugmenu.ui

sealed class DebugMenuBase {
    data class DebugMenuCategoryItem(
        val title: String,
    ) : DebugMenuBase()

    data class DebugMenuItem(
        val title: String,
        val value: String,
        val details: String,
    ) : DebugMenuBase() {
        /**
         * These body properties are left out of the data class's equals, hashCode and copy.
         */
        var valueChangeCallBack: ClickHandler? = null
        var key: String = title
        val description: String? get() = details
        var type: Int = 0

        // A row that runs its own handler when tapped; the description is its value and details.
        constructor(valueChangeCallBack: ClickHandler, key: String, title: String, description: String, type: Int) :
            this(title, description, description) {
            this.valueChangeCallBack = valueChangeCallBack
            this.key = key
            this.type = type
        }

        /**
         * Only the exact text "true" or "false" parses; any other value gives null.
         */
        fun booleanValue(): Boolean? = value.toBooleanStrictOrNull()
    }
}
