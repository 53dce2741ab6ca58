package com.telletia.android.meal.register.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * My Menu を更新する API の Json リクエスト。
 */
@JsonClass(generateAdapter = true)
data class UpdateMyMenuRequest(
    @Json(name = "menu_id") val menuId: String,
    val name: String,
    val storeName: String,
    val shareable: Int,
    val img: String,
    @Json(name = "manual_input") val manualInput: String = "0",
    @Json(name = "self_menu_id") val selfMenuId: String,
    val tag: String,
    val description: String,
    val calorie: String,
    val protein: String,
    @Json(name = "lipid") val fat: String,
    val carbohydrate: String,
    @Json(name = "salt_amount") val salt: String,
    @Json(name = "available_carbohydrate") val sugar: String,
    val fiber: String,
    @Json(name = "vitamin_a") val vitaminA: String,
    @Json(name = "vitamin_d") val vitaminD: String,
    @Json(name = "vitamin_e") val vitaminE: String,
    @Json(name = "vitamin_b1") val vitaminB1: String,
    @Json(name = "vitamin_b2") val vitaminB2: String,
    @Json(name = "vitamin_b6") val vitaminB6: String,
    @Json(name = "vitamin_b12") val vitaminB12: String,
    @Json(name = "vitamin_c") val vitaminC: String,
    val kalium: String,
    val calcium: String,
    val magnesium: String,
    val iron: String,
    @Json(name = "saturated_fat") val saturatedFat: String,
    @Json(name = "cholesterol") val cholesterol: String,
    @Json(name = "n3_fatty_acid") val n3FattyAcid: String,
    @Json(name = "n6_fatty_acid") val n6FattyAcid: String,
    @Json(name = "folate") val folate: String,
    @Json(name = "molybdenum") val molybdenum: String,
    @Json(name = "selenium") val selenium: String,
    @Json(name = "copper") val copper: String,
    @Json(name = "zinc") val zinc: String,
    @Json(name = "phosphorus") val phosphorus: String,
    @Json(name = "menu_foodstuffs") val menuFoodstuffs: String = "",
    @Json(name = "amount_description") val amountDescription: String?,
    @Json(name = "jan_code") val janCode: String?,
)
