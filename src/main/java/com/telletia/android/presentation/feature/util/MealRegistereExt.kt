/*
 * Picks the meal-registration icon, an add outline when not registered and a check outline once
 * registered, and sets it on an ImageView.
 */
package com.telletia.android.presentation.feature.util

import android.widget.ImageView

import com.telletia.android.presentation.feature.R

fun getCircleImageResource(wasRegistered: Boolean): Int {
    return if (wasRegistered.not()) {
        R.drawable.ic_baseline_add_circle_outline_24
    } else {
        R.drawable.ic_baseline_check_circle_outline_24
    }
}

fun ImageView.updateRegisterIcon(wasRegistered: Boolean) {
    setImageResource(
        getCircleImageResource(
            wasRegistered = wasRegistered
        )
    )
}
