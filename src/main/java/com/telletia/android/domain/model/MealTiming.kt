/*
 * Lists meal times, each with a stored numeric code, a string resource, an analytics index and
 * label, and a display position.
 */
package com.telletia.android.domain.model

import com.telletia.android.R

enum class MealTiming(
    val number: Int,
    val labelStringRes: Int,
    val firebaseEventIndex: Int,
    val firebaseEventLabel: String,
    val position: Int
) {
    /**
     * All is a catch-all with negative code, resource and position, so numberString gives an empty
     * string for it.
     */
    All(number = -1, labelStringRes = -1, firebaseEventIndex = 0, firebaseEventLabel = "", position = -1),
    Morning(number = 10, labelStringRes = R.string.food1, firebaseEventIndex = 1, firebaseEventLabel = "morning", position = 0),
    Lunch(number = 20, labelStringRes = R.string.food2, firebaseEventIndex = 2, firebaseEventLabel = "lunch", position = 1),
    Dinner(number = 30, labelStringRes = R.string.food3, firebaseEventIndex = 3, firebaseEventLabel = "dinner", position = 2),
    Snack(number = 1, labelStringRes = R.string.food4, firebaseEventIndex = 4, firebaseEventLabel = "snack", position = 3);

    val numberString: String get() {
        return if (number < 0) "" else number.toString()
    }
}
