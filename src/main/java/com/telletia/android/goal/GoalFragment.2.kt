package com.telletia.android.goal

import androidx.annotation.ColorRes
import com.telletia.android.R
import com.telletia.android.domain.model.GoalType

/**
 * Only Pfc goals get the green accent; Auto and Custom share one colour.
 */
@ColorRes
fun GoalType.getTextColorResId() = when (this) {
    GoalType.Pfc -> R.color.colorGreenSub
    GoalType.Auto, GoalType.Custom -> R.color.color808080
}
