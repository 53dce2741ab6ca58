/*
 * Gives a view the theme's standard touch ripple by resolving selectableItemBackground and setting
 * it as the background.
 */
package com.telletia.android.meal.summary

import android.util.TypedValue
import android.view.View

fun View.addRipple() {
    val value = TypedValue()
    context.apply {
        // resolveRefs=true makes resourceId the theme's drawable, which replaces any existing
        // background.
        theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    }
    setBackgroundResource(value.resourceId)
}
