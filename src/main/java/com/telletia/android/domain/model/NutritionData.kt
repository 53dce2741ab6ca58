/*
 * Moshi-decoded nutrition response carrying amounts as nullable text alongside result and error
 * fields, with @Json mapping keys such as lipid and salt_amount onto property names.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only result and errorMessage have defaults, so only they may be omitted when constructing in
 * code; the three percentage fields have no counterpart in Nutrition.
 */
@JsonClass(generateAdapter = true)
data class NutritionData(
    val result: String? = null,
    @Json(name = "error_message") val errorMessage: String? = null,
    val calorie: String?, // エネルギー
    val protein: String?, // たんぱく質
    @Json(name = "lipid") val fat: String?, // 脂質
    val carbohydrate: String?, // 炭水化物
    @Json(name = "available_carbohydrate") val sugar: String?, // 糖質
    val fiber: String?, // 食物繊維
    @Json(name = "salt_amount") val salt: String?, // 食塩相当量
    @Json(name = "protein_percentage") val proteinPercentage: String?, // たんぱく質エネルギー比(%)
    @Json(name = "lipid_percentage") val fatPercentage: String?, // 脂質エネルギー比(%)
    @Json(name = "carbohydrate_percentage") val carbohydratePercentage: String?, // 炭水化物エネルギー比(%)
)
