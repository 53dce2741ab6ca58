/*
 * Register screen tabs, each paired with its zero-based tab index.
 */
package com.telletia.android.presentation.feature.meal

enum class RegisterTab(val tabIndex: Int) {
    MyMenu(0),
    History(1),
    Search(2),
    Other(3)
}
