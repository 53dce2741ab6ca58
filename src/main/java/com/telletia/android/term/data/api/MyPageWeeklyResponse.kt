/*
 * Holds the decoded weekly reply: a start and end date, a day count, two nutrient totals
 * (graph_sum and graph_basis), and a list of RecordedInfoResponse entries. toWeeklyNutrition turns
 * the two totals into one summary per nutrient, pairing each summed value with the basis value for
 * the same nutrient.
 */
package com.telletia.android.term.data.api

import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.domain.model.WeeklyNutritionSummary
import com.telletia.android.infra.api.response.BaseNutrientResponse
import com.telletia.android.infra.api.response.meal.toNutritionValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except errorMessage is non-nullable, so Moshi's generated adapter rejects a reply
 * that lacks any of them.
 */
@JsonClass(generateAdapter = true)
data class MyPageWeeklyResponse(
    val result: String,
    @Json(name = "error_message")
    val errorMessage: String?,
    @Json(name = "start_date")
    val startDate: String,
    @Json(name = "end_date")
    val endDate: String,
    val day: Int,
    @Json(name = "graph_sum")
    val graphSum: BaseNutrientResponse,
    @Json(name = "graph_basis")
    val graphBasis: BaseNutrientResponse,
    @Json(name = "recorded_info")
    val recordedInfo: List<RecordedInfoResponse>,
) {
    /**
     * Builds seven summaries in a fixed order: calorie, protein, fat, carbohydrate, sugar, fiber
     * and salt. Both values for a nutrient are converted with that nutrient's own decimalScale, so
     * the sum and the basis always share a scale. Because of the !!, a conversion that returns
     * null throws a NullPointerException, and no list is returned.
     */
    fun toWeeklyNutrition(): List<WeeklyNutritionSummary> {
        // Three entries read fields whose names differ from the NutritionInfo entry: Fat reads
        // lipid, Sugar reads availableCarbohydrate, and Salt reads saltAmount. let binds each
        // entry to nutrients, which is both the summary's first argument and the source of the
        // scale.
        return listOf(
            NutritionInfo.Calorie.let { nutrients ->
                WeeklyNutritionSummary(
                    nutrients,
                    graphSum.calorie.toNutritionValue(nutrients.decimalScale)!!,
                    graphBasis.calorie.toNutritionValue(nutrients.decimalScale)!!,
                )
            },
            NutritionInfo.Protein.let { nutrients ->
                WeeklyNutritionSummary(
                    nutrients,
                    graphSum.protein.toNutritionValue(nutrients.decimalScale)!!,
                    graphBasis.protein.toNutritionValue(nutrients.decimalScale)!!,
                )
            },
            NutritionInfo.Fat.let { nutrients ->
                WeeklyNutritionSummary(
                    nutrients,
                    graphSum.lipid.toNutritionValue(nutrients.decimalScale)!!,
                    graphBasis.lipid.toNutritionValue(nutrients.decimalScale)!!,
                )
            },
            NutritionInfo.Carbohydrate.let { nutrients ->
                WeeklyNutritionSummary(
                    nutrients,
                    graphSum.carbohydrate.toNutritionValue(nutrients.decimalScale)!!,
                    graphBasis.carbohydrate.toNutritionValue(nutrients.decimalScale)!!,
                )
            },
            NutritionInfo.Sugar.let { nutrients ->
                WeeklyNutritionSummary(
                    nutrients,
                    graphSum.availableCarbohydrate.toNutritionValue(nutrients.decimalScale)!!,
                    graphBasis.availableCarbohydrate.toNutritionValue(nutrients.decimalScale)!!,
                )
            },
            NutritionInfo.Fiber.let { nutrients ->
                WeeklyNutritionSummary(
                    nutrients,
                    graphSum.fiber.toNutritionValue(nutrients.decimalScale)!!,
                    graphBasis.fiber.toNutritionValue(nutrients.decimalScale)!!,
                )
            },
            NutritionInfo.Salt.let { nutrients ->
                WeeklyNutritionSummary(
                    nutrients,
                    graphSum.saltAmount.toNutritionValue(nutrients.decimalScale)!!,
                    graphBasis.saltAmount.toNutritionValue(nutrients.decimalScale)!!,
                )
            },
        )
    }
}
