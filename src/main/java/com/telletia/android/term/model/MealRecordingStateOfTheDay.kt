/*
 * Holds one day's display data for the weekly meal-recording view, including its recording state.
 */
package com.telletia.android.term.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.telletia.android.R

data class MealRecordingStateOfTheDay(
    val isToday: Boolean,
    val dayNumber: Int,
    val dateForRegister: String,
    @StringRes val dayOfWeekLabelResourceId: Int,
    val recordingState: RecordingState
) {
    @ColorRes
    fun getColor(): Int {
        // Today gets colorF7F7F7 as its background; every other day gets feature_colorWhite.
        return when (isToday) {
            true -> R.color.colorF7F7F7
            false -> R.color.feature_colorWhite
        }
    }
}
