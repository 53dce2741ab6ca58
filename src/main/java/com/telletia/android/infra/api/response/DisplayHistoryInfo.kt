/*
 * Bundles two lists of RegisteredMealResponse with one NoMealResponse into a single value.
 */
package com.telletia.android.infra.api.response

import com.telletia.android.domain.model.NoMealResponse

data class DisplayHistoryInfo(
    val histories: List<RegisteredMealResponse>,
    val guessedMealList: List<RegisteredMealResponse>,
    val noMeal: NoMealResponse
)
