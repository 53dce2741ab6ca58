/*
 * Converts a registered-meal API response into a MealDetail, taking the menu group type from the
 * caller. Most fields copy across directly, while a null description or image becomes an empty
 * string and a missing percentage becomes 100. Every nutrient prefers its original-prefixed field
 * and falls back to the plain one. Nutrition and originalNutrition are built from identical
 * expressions, so the two start out with equal values. Fields tied to my menus are fixed: tag and
 * id are null and the type is NotMyMenu.
 */
package com.telletia.android.mapper

import com.telletia.android.api.MenuGroupMenuType
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.MyMenuType
import com.telletia.android.domain.model.Nutrition
import com.telletia.android.domain.model.RequestMenuId
import com.telletia.android.domain.model.VitaminMineralNutrition
import com.telletia.android.infra.api.response.RegisteredMealResponse

/**
 * historyId is id, or menuId when id is null. The request self id prefers referenceSelfMenuId as a
 * string over selfMenuId, while referenceMenuId holds only the restaurant and self reference ids
 * and leaves general and analyzed null. The name tries menuName, then name, then an empty string.
 * Three nutrients are renamed: lipid feeds fat, availableCarbohydrate feeds sugar and saltAmount
 * feeds salt. For example, originalCalorie 600 with calorie 500 gives 600, a null originalCalorie
 * with calorie 500 gives 500, and both null stay null. The shared flag maps 1 to true and any
 * other value or null to false.
 */
fun RegisteredMealResponse.toMealDetail(
    menuGroupMenuType: MenuGroupMenuType?
): MealDetail = MealDetail(
    historyId = id ?: menuId,
    menuGroupMenuType = menuGroupMenuType,
    requestMenuId = RequestMenuId(
        general = generalMenuId,
        restaurant = restaurantMenuId,
        self = referenceSelfMenuId?.toString() ?: selfMenuId,
        analyzed = analyzedMenuId
    ),
    referenceMenuId = RequestMenuId(
        general = null,
        restaurant = referenceRestaurantMenuId?.toString(),
        self = referenceSelfMenuId?.toString(),
        analyzed = null
    ),
    myMenuTag = null,
    storeName = storeName,
    isSharedMenu = isSharedMenu == 1,
    menuName = menuName ?: name ?: "",
    myMenuId = null,
    nutrition = Nutrition(
        calorie = originalCalorie ?: calorie,
        protein = originalProtein ?: protein,
        fat = originalLipid ?: lipid,
        carbohydrate = originalCarbohydrate ?: carbohydrate,
        sugar = originalAvailableCarbohydrate ?: availableCarbohydrate,
        fiber = originalFiber ?: fiber,
        salt = originalSaltAmount ?: saltAmount,
        vitaminMineralNutrition = VitaminMineralNutrition(
            vitaminA = originalVitaminA ?: vitaminA,
            vitaminD = originalVitaminD ?: vitaminD,
            vitaminE = originalVitaminE ?: vitaminE,
            vitaminB1 = originalVitaminB1 ?: vitaminB1,
            vitaminB2 = originalVitaminB2 ?: vitaminB2,
            vitaminB6 = originalVitaminB6 ?: vitaminB6,
            vitaminB12 = originalVitaminB12 ?: vitaminB12,
            vitaminC = originalVitaminC ?: vitaminC,
            kalium = originalKalium ?: kalium,
            calcium = originalCalcium ?: calcium,
            magnesium = originalMagnesium ?: magnesium,
            iron = originalIron ?: iron,
            saturatedFat = originalSaturatedFat ?: saturatedFat,
            cholesterol = originalCholesterol ?: cholesterol,
            n3FattyAcid = originalN3FattyAcid ?: n3FattyAcid,
            n6FattyAcid = originalN6FattyAcid ?: n6FattyAcid,
            folate = originalFolate ?: folate,
            molybdenum = originalMolybdenum ?: molybdenum,
            selenium = originalSelenium ?: selenium,
            copper = originalCopper ?: copper,
            zinc = originalZinc ?: zinc,
            phosphorus = originalPhosphorus ?: phosphorus
        )
    ),
    originalNutrition = Nutrition(
        calorie = originalCalorie ?: calorie,
        protein = originalProtein ?: protein,
        fat = originalLipid ?: lipid,
        carbohydrate = originalCarbohydrate ?: carbohydrate,
        sugar = originalAvailableCarbohydrate ?: availableCarbohydrate,
        fiber = originalFiber ?: fiber,
        salt = originalSaltAmount ?: saltAmount,
        vitaminMineralNutrition = VitaminMineralNutrition(
            vitaminA = originalVitaminA ?: vitaminA,
            vitaminD = originalVitaminD ?: vitaminD,
            vitaminE = originalVitaminE ?: vitaminE,
            vitaminB1 = originalVitaminB1 ?: vitaminB1,
            vitaminB2 = originalVitaminB2 ?: vitaminB2,
            vitaminB6 = originalVitaminB6 ?: vitaminB6,
            vitaminB12 = originalVitaminB12 ?: vitaminB12,
            vitaminC = originalVitaminC ?: vitaminC,
            kalium = originalKalium ?: kalium,
            calcium = originalCalcium ?: calcium,
            magnesium = originalMagnesium ?: magnesium,
            iron = originalIron ?: iron,
            saturatedFat = originalSaturatedFat ?: saturatedFat,
            cholesterol = originalCholesterol ?: cholesterol,
            n3FattyAcid = originalN3FattyAcid ?: n3FattyAcid,
            n6FattyAcid = originalN6FattyAcid ?: n6FattyAcid,
            folate = originalFolate ?: folate,
            molybdenum = originalMolybdenum ?: molybdenum,
            selenium = originalSelenium ?: selenium,
            copper = originalCopper ?: copper,
            zinc = originalZinc ?: zinc,
            phosphorus = originalPhosphorus ?: phosphorus
        )
    ),
    percentage = percentage?.toInt() ?: 100,
    dateYYYYMMDDWithSlush = mealDate,
    mealTiming = mealTypeNumber,
    hour = hour,
    description = description ?: "",
    img = img ?: "",
    sourceUrl = sourceUrl,
    sourceImageUrl = sourceImageUrl,
    updatedAt = updatedAt,
    wasRegistered = wasRegistered,
    myMenuType = MyMenuType.NotMyMenu,
    menuFoodstuffType = menuFoodStuffType,
    adjustedTypeOfAmount = adjustedTypeOfAmount
)
