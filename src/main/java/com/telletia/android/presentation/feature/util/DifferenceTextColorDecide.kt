/*
 * Builds the label and color shown for a nutrient's gap to its goal: goal minus intake, rounded to
 * the nutrient's decimal scale, prefixed 'あと' when the goal is not exceeded or '+' when it is, and
 * colored red only when exceeded for a nutrient the use case does not mark as no-caution.
 */
package com.telletia.android.presentation.feature.util

import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.domain.usecase.NutrientSummaryGraphUseCase
import com.telletia.android.presentation.feature.R

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 栄養を[NutritionInfo]で渡し、目標値と入力値の差分が負の場合に赤色に変換して表示する
 * 入力がない場合は０とみなし目標値からの差分を算出し、差分が負の場合に赤色に変換する
 */
fun decideDifferenceTextColor(
    nutrition: NutritionInfo,
    intake: BigDecimal?,
    goal: BigDecimal
): DifferenceLabel {
    val nutrientSummaryGraphUseCase = NutrientSummaryGraphUseCase()
    // A null intake counts as zero, so the whole goal shows as remaining.
    val input = intake ?: 0.toBigDecimal().setScale(goal.scale())
    // Example: goal 60, intake 63.46 and scale 1 give -3.46, which rounds HALF_UP to -3.5, so the
    // label is '+3.5' followed by the unit.
    val subtractionGoalValueByInputValue = goal.subtract(input)
        .setScale(nutrition.decimalScale, RoundingMode.HALF_UP)

    /**
     * differenceText は、目標量に対して摂取量を差し引いた摂取量の増分を文字列にしたもの
     * ex) あと0g, +3g
     */
    val differenceText = if (subtractionGoalValueByInputValue >= 0.toBigDecimal()) {
        "あと" + subtractionGoalValueByInputValue.abs() + nutrition.unit
    } else {
        "+" + subtractionGoalValueByInputValue.abs() + nutrition.unit
    }

    /**
     * 目標を超えて摂取した場合は赤文字で表示する以外は[R.color.feature_color29b183]で表示する
     */
    val differenceTextColorResource = if (nutrientSummaryGraphUseCase.isNoCautionNutrition(nutrition.id)) {
        R.color.feature_color29b183
    } else {
        if (subtractionGoalValueByInputValue < 0.toBigDecimal()) {
            R.color.feature_colorRed
        } else {
            R.color.feature_color29b183
        }
    }

    return DifferenceLabel(
        label = differenceText,
        color = differenceTextColorResource
    )
}
