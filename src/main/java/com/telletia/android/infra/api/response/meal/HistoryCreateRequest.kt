/*
 * Carries one meal entry as a JSON request body and can turn that same entry into a domain
 * MealDetail for saving it as a new personal menu. Moshi's generated adapter reads and writes the
 * constructor fields, and the @Json names map the camelCase properties to the snake_case keys.
 * Every nutrient value is kept as a String, so this class never parses or checks numbers. The
 * image location lives apart from the constructor in imagePath, which the caller must set before
 * converting if the MealDetail should carry an image.
 */
package com.telletia.android.infra.api.response.meal

import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.MyMenuType
import com.telletia.android.domain.model.Nutrition
import com.telletia.android.domain.model.VitaminMineralNutrition
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryCreateRequest(
    @Json(name = "meal_date")
    val mealDate: String,
    val type: String,
    val percentage: Int,
    val hour: String,
    val name: String,
    val description: String,
    val calorie: String,
    val protein: String,
    val lipid: String,
    val carbohydrate: String,
    @Json(name = "salt_amount")
    val saltAmount: String,
    @Json(name = "available_carbohydrate")
    val availableCarbohydrate: String,
    val fiber: String,
    @Json(name = "vitamin_a")
    val vitaminA: String,
    @Json(name = "vitamin_d")
    val vitaminD: String,
    @Json(name = "vitamin_e")
    val vitaminE: String,
    @Json(name = "vitamin_b1")
    val vitaminB1: String,
    @Json(name = "vitamin_b2")
    val vitaminB2: String,
    @Json(name = "vitamin_b6")
    val vitaminB6: String,
    @Json(name = "vitamin_b12")
    val vitaminB12: String,
    @Json(name = "vitamin_c")
    val vitaminC: String,
    val kalium: String,
    val calcium: String,
    val magnesium: String,
    val iron: String,
    @Json(name = "saturated_fat")
    val saturatedFat: String,
    @Json(name = "cholesterol")
    val cholesterol: String,
    @Json(name = "n3_fatty_acid")
    val n3FattyAcid: String,
    @Json(name = "n6_fatty_acid")
    val n6FattyAcid: String,
    @Json(name = "folate")
    val folate: String,
    @Json(name = "molybdenum")
    val molybdenum: String,
    @Json(name = "selenium")
    val selenium: String,
    @Json(name = "copper")
    val copper: String,
    @Json(name = "zinc")
    val zinc: String,
    @Json(name = "phosphorus")
    val phosphorus: String,
    val base64Image: String?,
    @Json(name = "menu_foodstuff_type")
    val menuFoodStuffType: String?
) {
    // Kept outside the constructor so it can be filled in after the request exists. It is read
    // only when building a MealDetail, where null becomes an empty img.
    var imagePath: String? = null

    // Renames several fields on the way to the domain model: lipid becomes fat,
    // availableCarbohydrate becomes sugar and saltAmount becomes salt. A maintainer who changes
    // one mapping must change it in both Nutrition blocks below.
    fun toMealDetailForCreateNewMyMenu(isSharedMenu: Boolean): MealDetail {
        // nutrition and originalNutrition are built as two separate Nutrition objects from
        // identical values, so a new menu starts with its current figures equal to its original
        // ones. The image comes from imagePath, and base64Image is not carried over. With
        // myMenuType set to NoId, every id and reference set to null and wasRegistered false, the
        // result describes a menu that does not exist yet. For example, imagePath = null and name
        // = "Curry" give a MealDetail with menuName "Curry" and img "".
        return MealDetail(
            isSharedMenu = isSharedMenu,
            menuName = name,
            nutrition = Nutrition(
                calorie = calorie,
                protein = protein,
                carbohydrate = carbohydrate,
                fat = lipid,
                sugar = availableCarbohydrate,
                fiber =  fiber,
                salt = saltAmount,
                vitaminMineralNutrition = VitaminMineralNutrition(
                    vitaminA = vitaminA,
                    vitaminD = vitaminD,
                    vitaminE = vitaminE,
                    vitaminB1 = vitaminB1,
                    vitaminB2 = vitaminB2,
                    vitaminB6 = vitaminB6,
                    vitaminB12 = vitaminB12,
                    vitaminC = vitaminC,
                    kalium = kalium,
                    calcium = calcium,
                    magnesium = magnesium,
                    iron = iron,
                    saturatedFat = saturatedFat,
                    cholesterol = cholesterol,
                    n3FattyAcid = n3FattyAcid,
                    n6FattyAcid = n6FattyAcid,
                    folate = folate,
                    molybdenum = molybdenum,
                    selenium = selenium,
                    copper = copper,
                    zinc = zinc,
                    phosphorus = phosphorus
                )
            ),
            originalNutrition = Nutrition(
                calorie = calorie,
                protein = protein,
                carbohydrate = carbohydrate,
                fat = lipid,
                sugar = availableCarbohydrate,
                fiber =  fiber,
                salt = saltAmount,
                vitaminMineralNutrition = VitaminMineralNutrition(
                    vitaminA = vitaminA,
                    vitaminD = vitaminD,
                    vitaminE = vitaminE,
                    vitaminB1 = vitaminB1,
                    vitaminB2 = vitaminB2,
                    vitaminB6 = vitaminB6,
                    vitaminB12 = vitaminB12,
                    vitaminC = vitaminC,
                    kalium = kalium,
                    calcium = calcium,
                    magnesium = magnesium,
                    iron = iron,
                    saturatedFat = saturatedFat,
                    cholesterol = cholesterol,
                    n3FattyAcid = n3FattyAcid,
                    n6FattyAcid = n6FattyAcid,
                    folate = folate,
                    molybdenum = molybdenum,
                    selenium = selenium,
                    copper = copper,
                    zinc = zinc,
                    phosphorus = phosphorus
                )
            ),
            dateYYYYMMDDWithSlush = mealDate,
            mealTiming = type,
            hour = hour,
            percentage = percentage,
            description = description,
            img = imagePath ?: "",
            myMenuType = MyMenuType.NoId,
            menuFoodstuffType = menuFoodStuffType,
            historyId = null,
            menuGroupMenuType = null,
            requestMenuId = null,
            referenceMenuId = null,
            myMenuTag = null,
            storeName = null,
            myMenuId = null,
            sourceUrl = null,
            sourceImageUrl = null,
            updatedAt = null,
            wasRegistered = false,
            adjustedTypeOfAmount = null
        )
    }
}
