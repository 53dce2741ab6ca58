package com.telletia.android.domain.model

import com.squareup.moshi.JsonClass

/**
 * 栄養素情報
 *
 */
@JsonClass(generateAdapter = true)
data class Nutrition(
    val calorie: String, // エネルギー
    val protein: String, // たんぱく質
    val fat: String, // 脂質
    val carbohydrate: String, // 炭水化物
    val sugar: String, // 糖質
    val fiber: String, // 食物繊維
    val salt: String, // 食塩相当量
    val vitaminMineralNutrition: VitaminMineralNutrition,
) {
    /**
     * Each value is passed through as the same String; only the order changes. Display order comes
     * from NutritionInfo.index, not from the order of the add calls, so a new entry can go
     * anywhere here.
     */
    fun withSortedNutritionInfoPairList(): List<Pair<NutritionInfo, String>> = mutableListOf<Pair<NutritionInfo, String>>().apply {
        // Each NutritionInfo constant is paired with one field. A field added to Nutrition or
        // VitaminMineralNutrition needs its own add here, or it never appears in the list.
        add(Pair(NutritionInfo.Calorie, calorie))
        add(Pair(NutritionInfo.Protein, protein))
        add(Pair(NutritionInfo.Fat, fat))
        add(Pair(NutritionInfo.Carbohydrate, carbohydrate))
        add(Pair(NutritionInfo.Sugar, sugar))
        add(Pair(NutritionInfo.Fiber, fiber))
        add(Pair(NutritionInfo.Salt, salt))

        // その他の栄養素をプラス
        add(Pair(NutritionInfo.VitaminA, vitaminMineralNutrition.vitaminA))
        add(Pair(NutritionInfo.VitaminD, vitaminMineralNutrition.vitaminD))
        add(Pair(NutritionInfo.VitaminE, vitaminMineralNutrition.vitaminE))
        add(Pair(NutritionInfo.VitaminB1, vitaminMineralNutrition.vitaminB1))
        add(Pair(NutritionInfo.VitaminB2, vitaminMineralNutrition.vitaminB2))
        add(Pair(NutritionInfo.VitaminB6, vitaminMineralNutrition.vitaminB6))
        add(Pair(NutritionInfo.VitaminB12, vitaminMineralNutrition.vitaminB12))
        add(Pair(NutritionInfo.VitaminC, vitaminMineralNutrition.vitaminC))

        add(Pair(NutritionInfo.Kalium, vitaminMineralNutrition.kalium))
        add(Pair(NutritionInfo.Calcium, vitaminMineralNutrition.calcium))
        add(Pair(NutritionInfo.Magnesium, vitaminMineralNutrition.magnesium))
        add(Pair(NutritionInfo.Iron, vitaminMineralNutrition.iron))

        add(Pair(NutritionInfo.SaturatedFat, vitaminMineralNutrition.saturatedFat))
        add(Pair(NutritionInfo.Cholesterol, vitaminMineralNutrition.cholesterol))
        add(Pair(NutritionInfo.N3FattyAcid, vitaminMineralNutrition.n3FattyAcid))
        add(Pair(NutritionInfo.N6FattyAcid, vitaminMineralNutrition.n6FattyAcid))

        add(Pair(NutritionInfo.Folate, vitaminMineralNutrition.folate))
        add(Pair(NutritionInfo.Molybdenum, vitaminMineralNutrition.molybdenum))
        add(Pair(NutritionInfo.Selenium, vitaminMineralNutrition.selenium))
        add(Pair(NutritionInfo.Copper, vitaminMineralNutrition.copper))
        add(Pair(NutritionInfo.Zinc, vitaminMineralNutrition.zinc))
        add(Pair(NutritionInfo.Phosphorus, vitaminMineralNutrition.phosphorus))
    }.also {
        if (it.size > 1) {
            it.sortBy {
                // sortBy is stable, so entries sharing an index keep the order they were added in.
                it.first.index
            }
        }
    }
}
