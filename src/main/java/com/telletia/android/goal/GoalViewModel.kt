package com.telletia.android.goal

import com.telletia.android.domain.model.GoalType
import com.telletia.android.infra.api.response.GoalSettingResponse

/**
 * A null goal or an Auto goal falls back to the recommended values.
 */
fun GoalSettingResponse.getNutritionData() = when (goal?.calculationType) {
    GoalType.Custom -> customNutrition
    GoalType.Pfc -> pfcNutrition
    else -> recommendNutrition
}
