/*
 * Search screen state, either Idle or Search.
 */
package com.telletia.android.presentation.feature.search

enum class State() {
    Idle,
    Search,
}
