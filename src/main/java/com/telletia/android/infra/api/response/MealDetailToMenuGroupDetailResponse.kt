/*
 * Turns a MealDetail chosen for a menu group into the group's row type, converting text nutrients
 * to numbers.
 */
package com.telletia.android.infra.api.response

import com.telletia.android.api.MenuGroupMenuType
import com.telletia.android.domain.model.MealDetail

/**
 * The reverse of [MenuGroupDetailResponse.toMealDetail]: a menu picked for a group becomes one of
 * the group's rows. Its key (database id or local unique id) comes from menuGroupMenuType and also
 * sets [MenuGroupDetailResponse.type]; the source slot of requestMenuId gives sourceMenuType.
 */
fun MealDetail.toMenuGroupDetailResponse(): MenuGroupDetailResponse {
    // Priority is self, then analyzed, then restaurant. A requestMenuId with both self and
    // restaurant set yields "self" and the self id. With none set, both are null.
    val (sourceMenuType, sourceMenuId) = when {
        requestMenuId?.self != null -> "self" to requestMenuId.self
        requestMenuId?.analyzed != null -> "analyzed" to requestMenuId.analyzed
        requestMenuId?.restaurant != null -> "restaurant" to requestMenuId.restaurant
        else -> null to null
    }
    // Each cast yields null unless menuGroupMenuType is that subtype, so for a null type both id
    // and uniqueId stay null.
    val registered = menuGroupMenuType as? MenuGroupMenuType.AlreadyRegisteredInDb
    val notRegistered = menuGroupMenuType as? MenuGroupMenuType.NotRegisteredInDb
    val vitamins = nutrition.vitaminMineralNutrition
    // Core nutrients go through toFloatOrNull, so "12.5" becomes 12.5f and "" becomes null.
    // Vitamins and minerals pass through unconverted. sourceMenuId becomes null if not numeric,
    // unitWeight is always null, and isSharedMenu is 1 only for true, so null gives 0.
    return MenuGroupDetailResponse(
        id = registered?.id,
        uniqueId = notRegistered?.uniqueId,
        sourceMenuType = sourceMenuType,
        sourceMenuId = sourceMenuId?.toLongOrNull(),
        menuName = menuName,
        storeName = storeName,
        img = img,
        sourceUrl = sourceUrl,
        sourceImageUrl = sourceImageUrl,
        unitWeight = null,
        calorie = nutrition.calorie.toFloatOrNull(),
        protein = nutrition.protein.toFloatOrNull(),
        lipid = nutrition.fat.toFloatOrNull(),
        carbohydrate = nutrition.carbohydrate.toFloatOrNull(),
        saltAmount = nutrition.salt.toFloatOrNull(),
        availableCarbohydrate = nutrition.sugar.toFloatOrNull(),
        fiber = nutrition.fiber.toFloatOrNull(),
        kalium = vitamins.kalium,
        calcium = vitamins.calcium,
        magnesium = vitamins.magnesium,
        iron = vitamins.iron,
        vitaminA = vitamins.vitaminA,
        vitaminD = vitamins.vitaminD,
        vitaminE = vitamins.vitaminE,
        vitaminB1 = vitamins.vitaminB1,
        vitaminB2 = vitamins.vitaminB2,
        vitaminB6 = vitamins.vitaminB6,
        vitaminB12 = vitamins.vitaminB12,
        vitaminC = vitamins.vitaminC,
        description = description,
        percentage = percentage,
        saturatedFat = vitamins.saturatedFat,
        cholesterol = vitamins.cholesterol,
        n3FattyAcid = vitamins.n3FattyAcid,
        n6FattyAcid = vitamins.n6FattyAcid,
        folate = vitamins.folate,
        molybdenum = vitamins.molybdenum,
        selenium = vitamins.selenium,
        copper = vitamins.copper,
        zinc = vitamins.zinc,
        phosphorus = vitamins.phosphorus,
        isSharedMenu = if (isSharedMenu == true) 1 else 0,
    ).apply {
        // Decided by the registered cast alone, so any type other than AlreadyRegisteredInDb, null
        // included, becomes NotRegisteredInDb.
        type = if (registered != null) MenuGroupDetailResponse.Companion.Type.AlreadyRegisteredInDb
        else MenuGroupDetailResponse.Companion.Type.NotRegisteredInDb
    }
}
