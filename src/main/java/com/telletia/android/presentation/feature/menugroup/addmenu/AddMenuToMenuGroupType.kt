/*
 * A two-value mode flag; the code that reads it decides between filling a new group and changing a
 * saved one.
 */
package com.telletia.android.presentation.feature.menugroup.addmenu

/**
 * Which group the add-menu screen adds to: one being created (New) or an existing one (Edit).
 * Passed as the "addMenuType" navigation argument, so it is Serializable (as every enum is).
 */
enum class AddMenuToMenuGroupType {
    New,
    Edit,
}
