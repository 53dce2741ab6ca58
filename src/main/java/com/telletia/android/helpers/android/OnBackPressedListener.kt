/*
 * Callback contract for a component that wants to handle the back-press event itself.
 */
package com.telletia.android.helpers.android

interface OnBackPressedListener {
    fun onBackPressed()
}
