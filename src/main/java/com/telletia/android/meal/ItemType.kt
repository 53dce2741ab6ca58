/*
 * Three item kinds, each holding a fixed lowercase method string for click events.
 */
package com.telletia.android.meal

enum class ItemType(val firebaseClickEventMethod: String) {
    Search("search"),
    Frequently("frequently"),
    Guess("guess"),
}
