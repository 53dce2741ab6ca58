/*
 * Holds the my-page index payload that Moshi decodes through the generated adapter, with JSON keys
 * mapped by the Json annotations and nullable fields for parts the response may leave out. Its one
 * method joins the basis and sum graph entries of one nutrient type into NutrientSummary rows. The
 * string extension below turns each raw value into a BigDecimal at the scale the nutrient info
 * gives.
 */
package com.telletia.android.infra.api.response.meal

import com.telletia.android.domain.model.BloodGlucose
import com.telletia.android.domain.model.BloodPressure
import com.telletia.android.domain.model.Exercise
import com.telletia.android.domain.model.ExerciseHistories
import com.telletia.android.domain.model.Fat
import com.telletia.android.domain.model.NoMealResponse
import com.telletia.android.domain.model.NutrientSummary
import com.telletia.android.domain.model.Nutrients
import com.telletia.android.domain.model.OtherNutritionList
import com.telletia.android.domain.model.PfcLookBack
import com.telletia.android.domain.model.TopNotice
import com.telletia.android.domain.model.WeekCalorieFreely
import com.telletia.android.domain.model.Weight
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * @property weight 現在のユーザー体重
 * @property dateYyyyMmDd 現在日(yyyy-mm-dd形式)
 * @property graphBasisList 基準摂取量のグラフに使用する栄養素リスト
 * @property graphChartList ○/?のグラフに使用する栄養素リスト
 * @property graphSumList ＞のグラフに使用する栄養素リスト
 * @property noMeal 今日食事をしなかったことに関わるデータ
 */
@JsonClass(generateAdapter = true)
data class MyPageIndexResponse(
    @Json(name = "result")
    val result: String,
    @Json(name = "error_message")
    val errorMessage: String?,
    @Json(name = "invalid_token")
    val invalidToken: String?,
    @Json(name = "date")
    val dateYyyyMmDd: String,
    val weight: Weight,
    val fat: Fat,
    val exercises: List<ExerciseHistories>,
    @Json(name = "graph_basis")
    val graphBasisList: GraphList,
    @Json(name = "graph_chart")
    val graphChartList: GraphList,
    @Json(name = "graph_sum")
    val graphSumList: GraphList,
    @Json(name = "histories")
    val registeredMeals: List<RegisteredMealResponse>,
    @Json(name = "no_meal")
    val noMeal: NoMealResponse,
    val calorie: Nutrients,
    val exercise: Exercise,
    val carbohydrate: Nutrients,
    @Json(name = "salt_amount")
    val saltAmount: Nutrients,
    val protein: Nutrients,
    val lipid: Nutrients,
    @Json(name = "available_carbohydrate")
    val availableCarbohydrate: Nutrients,
    val fiber: Nutrients,
    @Json(name = "vitamin_mineral")
    val otherNutrition: OtherNutritionList?,
    @Json(name = "image_analysis_count")
    val imageAnalysisCount: Int, // 共通
    @Json(name = "memo")
    val memo: String?,
    val bloodpressures: List<BloodPressure>,
    val bloodglucoses: List<BloodGlucose>,
    @Json(name = "notice_unread")
    val notificationUnreadCount: Int?,
    @Json(name = "top_notice")
    val topNotice: TopNotice?,
    @Json(name = "pfc_look_back")
    val pfcLookBack: PfcLookBack?,
    @Json(name = "week_calorie_freely")
    val weekCalorieFreely: WeekCalorieFreely?,
) {
    // graphBasisList, graphSumList には同じ種類のベース栄養素データが含まれている
    fun toSummaryNutrientList(typeNumber: Int): List<NutrientSummary> {
        // The same type number selects the entry from both graph lists, so both sides describe the
        // same group of nutrients.
        val basisNutrition = graphBasisList.getByType(typeNumber).extractNutrition()
        val sumNutrition = graphSumList.getByType(typeNumber).extractNutrition()
        // Each element is a pair of nutrient info and its raw value, as the destructuring below
        // shows; the info supplies the index used for ordering and the decimal scale used for
        // rounding.
        val basisPairList = basisNutrition.withSortedNutritionInfoPairList()
        val sumPairList = sumNutrition.withSortedNutritionInfoPairList()
        // Both lists are sorted by the info index so that zip can match entries by position; if
        // the lengths differ, zip keeps only as many rows as the shorter list has.
        return basisPairList
            .sortedBy { (basis, _) -> basis.index }
            .zip(sumPairList.sortedBy { (basis, _) -> basis.index })
            .map { (basis, sum) -> Triple(basis.first, basis.second, sum.second) }
            .map { (nutritionInfo, basis, sum) ->
                NutrientSummary(nutritionInfo, basis.toNutritionValue(nutritionInfo.decimalScale), sum.toNutritionValue(nutritionInfo.decimalScale))
            }
    }
}

/**
 * A null value or text that is not a number yields zero at scale 0 rather than throwing, so a
 * summary row still gets both values.
 */
fun String?.toNutritionValue(scale: Int) : BigDecimal {
  // Valid numbers are rounded half up to the given scale: "12.345" at scale 2 gives 12.35, and
  // "2.5" at scale 0 gives 3.
  return this?.toBigDecimalOrNull()?.setScale(scale, RoundingMode.HALF_UP) ?: BigDecimal.valueOf(0)
}
