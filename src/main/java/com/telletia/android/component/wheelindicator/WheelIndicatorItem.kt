package com.telletia.android.component.wheelindicator

import androidx.annotation.ColorInt

/**
 * One segment of a WheelIndicatorView: its share of the wheel in percent and its colour.
 */
data class WheelIndicatorItem(
    val weight: Float,
    @ColorInt val color: Int,
)
