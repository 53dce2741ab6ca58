/*
 * Extensions that show a number or a bar width on a view. Each reads the same boolean preference:
 * when it is true the final value is set at once, and otherwise a ValueAnimator with a
 * decelerating curve updates the view each frame for the given duration.
 */
package com.telletia.android.helpers.android

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.util.DataCenter
import java.math.BigDecimal

fun TextView.nutritionCountUpNumberText(start: BigDecimal?, end: BigDecimal?, scale: Int, delay: Long, isCommaNeeded: Boolean) {
    // A missing end value shows a dash and skips both formatting and animation.
    if (end == null) {
        text = "-"
        return
    }

    // The scale sets the decimal places. For example, with scale 1 and commas, 1234.56 shows as
    // 1,234.6 in a locale that groups with commas.
    val format = if (isCommaNeeded) "%,.${scale}f" else "%.${scale}f"

    if (PreferenceUtils.getBoolean(context, "PREF_STATUS_MENU_SETTING_ANIMATION")) {
        text = format.format(DataCenter.getLocale(), end)

    } else {
        // A null start counts up from zero. Both ends pass through Float, so the animated text
        // comes from float values.
        android.animation.ValueAnimator.ofFloat(start?.toFloat() ?: 0f, end.toFloat()).apply {
            repeatCount =  0
            duration =  delay
            addUpdateListener {
                val value = it.animatedValue as Float
                text = format.format(DataCenter.getLocale(), value)
            }
            interpolator = DecelerateInterpolator()
            start()
        }
    }
}

fun TextView.nutritionCountUpNumberTextWithUnit(start: BigDecimal?, end: BigDecimal?, scale: Int, unit: String, delay: Long) {
    if (end == null) {
        text = "-"
        return
    }

    if (PreferenceUtils.getBoolean(context, "PREF_STATUS_MENU_SETTING_ANIMATION")) {
        // Unlike the function above, grouping is always on and the unit follows the number
        // directly, with no space.
        text = String.format(DataCenter.getLocale(), "%,.${scale}f$unit", end)

    } else {
        android.animation.ValueAnimator.ofFloat(start?.toFloat() ?: 0f, end.toFloat()).apply {
            repeatCount =  0
            duration =  delay
            addUpdateListener {
                val value = it.animatedValue as Float
                text = String.format(DataCenter.getLocale(), "%,.${scale}f$unit", value)
            }
            interpolator = DecelerateInterpolator()
            start()
        }
    }
}

fun View.showFromStartToEnd(start: Int, end: Int, delay: Long) {
    if (PreferenceUtils.getBoolean(context, "PREF_STATUS_MENU_SETTING_ANIMATION")) {
        // The params are reassigned, not only mutated, so the view requests a new layout. The
        // visibility here is the view's own, so the view is hidden when the width is 0.
        layoutParams = layoutParams.apply {
            width = end
            visibility = if (end == 0) View.INVISIBLE else View.VISIBLE
        }

    } else {
        android.animation.ValueAnimator.ofInt(start, end).apply {
            repeatCount =  0
            duration =  delay
            addUpdateListener {
                layoutParams = layoutParams.apply {
                    width = it.animatedValue as Int
                    visibility = if (width == 0) View.INVISIBLE else View.VISIBLE
                }
            }
            interpolator = DecelerateInterpolator()
            start()
        }
    }
}
