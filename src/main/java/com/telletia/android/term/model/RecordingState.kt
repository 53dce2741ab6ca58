/*
 * Pairs each meal-recording state with the label string and icon drawable shown for it.
 */
package com.telletia.android.term.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telletia.android.R

/**
 * The two states are no meals recorded, or at least one.
 */
enum class RecordingState(@StringRes val labelResourceId: Int, @DrawableRes val iconResourceId: Int) {
    Nothing(R.string.nothing_recording_meal, R.drawable.ic_baseline_add_circle_outline_24),
    OneOrMore(R.string.one_or_more_recording_meals, R.drawable.ic_baseline_check_circle_outline_24)
}
