/*
 * Pairs a nutrient with its goal and intake as BigDecimal, so ratios are exact decimals.
 * percentage divides intake by goal to four places, and levelForBarAnimationRange sorts that ratio
 * into a bar colour level. state decides where the meal top shows the nutrient, and nutritionInfo,
 * basis and sum only expose the same three values under other names.
 */
package com.telletia.android.domain.model

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * One nutrient of the day's summary: its goal (basis) and what was taken in (sum).
 */
data class NutrientSummary(
    val nutrition: NutritionInfo,
    val goal: BigDecimal,
    val intake: BigDecimal
) {
    /**
     * How dark the bar background is: Zero up to the goal, First up to 120 %, Second above.
     */
    enum class BackgroundColorLevel {
        Zero,
        First,
        Second
    }

    /** Where the meal top shows the nutrient: Calorie as the large card, Main as a small card, Sub not at all. */
    enum class State { Calorie, Main, Sub }

    /**
     * Any NutritionInfo other than the five listed falls to Sub.
     */
    fun state(): State = when (nutrition) {
        NutritionInfo.Calorie -> State.Calorie
        NutritionInfo.Protein, NutritionInfo.Fat, NutritionInfo.Carbohydrate, NutritionInfo.Salt -> State.Main
        else -> State.Sub
    }

    val nutritionInfo: NutritionInfo get() = nutrition

    val basis: BigDecimal get() = goal

    val sum: BigDecimal get() = intake

    /**
     * intake / goal, 0 when there is no goal.
     */
    fun percentage(): BigDecimal =
        if (goal.signum() == 0) BigDecimal.ZERO else intake.divide(goal, 4, RoundingMode.HALF_UP)

    /**
     * E.g. goal 2000 with intake 2300 gives 1.1500, which is above 1 and at most 1.2, so First. An
     * intake of exactly 2000 gives 1.0000 and Zero, and no goal gives 0 and Zero.
     */
    val levelForBarAnimationRange: BackgroundColorLevel
        get() {
            val percent = percentage()
            return when {
                // Kotlin's <= on BigDecimal uses compareTo, so 1.0000 counts as equal to ONE
                // despite its scale.
                percent <= BigDecimal.ONE -> BackgroundColorLevel.Zero
                percent <= BigDecimal("1.2") -> BackgroundColorLevel.First
                else -> BackgroundColorLevel.Second
            }
        }
}
