/*
 * Holds an optional weight string; @Keep stops code shrinkers from removing or renaming the class.
 */
package com.telletia.android.infra.api.response

import androidx.annotation.Keep

@Keep
data class GoalForWeight(
    val weight: String?
)
