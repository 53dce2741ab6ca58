/*
 * Declares the two options Salt and Sodium, in that order.
 */
package com.telletia.android.presentation.feature.ui

enum class ShowType {
    Salt, Sodium
}
