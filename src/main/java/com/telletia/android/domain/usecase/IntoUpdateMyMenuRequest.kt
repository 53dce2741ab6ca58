/*
 * Turns a MyMenu into the UpdateMyMenuRequest that PostMyMenuUseCase takes, which creates or
 * updates by menuId. shareable becomes 1 or 0 and isManual becomes "1" or "0". The top-level
 * function only delegates, and its @JvmName keeps it from clashing on the JVM with the extension,
 * which compiles to the same static signature.
 */
package com.telletia.android.domain.usecase

import com.squareup.moshi.Types
import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.Ingredient
import com.telletia.android.domain.model.MyMenu
import com.telletia.android.meal.register.data.api.UpdateMyMenuRequest

/**
 * The request that creates or updates this my menu. imageBase64 is the photo as the API takes it
 * ("" for none). A menu built from ingredients sends them as menu_foodstuffs (JSON), from which the
 * server sums the nutrients; the category goes as the tag and the memo as the description.
 */
fun MyMenu.intoUpdateMyMenuRequest(imageBase64: String): UpdateMyMenuRequest {
    val vitamins = nutrition.vitaminMineralNutrition
    // A null or empty ingredient list gives "", not "[]", so no foodstuffs are sent. Otherwise the
    // shared Moshi converter writes the list as a JSON array, e.g. two ingredients become a
    // two-element array.
    val foodstuffs = ingredientList?.takeIf { it.isNotEmpty() }?.let {
        ApiClient.jsonConverter
            .adapter<List<Ingredient>>(Types.newParameterizedType(List::class.java, Ingredient::class.java))
            .toJson(it)
    }.orEmpty()
    // storeName and every vitamin and mineral value become "" when null. The main nutrients, name,
    // category, memo, amountDescription and janCode are passed as they are.
    return UpdateMyMenuRequest(
        menuId = menuId,
        name = name,
        storeName = storeName.orEmpty(),
        shareable = if (shareable) 1 else 0,
        img = imageBase64,
        manualInput = if (isManual) "1" else "0",
        selfMenuId = selfMenuId,
        tag = category,
        description = memo,
        calorie = nutrition.calorie,
        protein = nutrition.protein,
        fat = nutrition.fat,
        carbohydrate = nutrition.carbohydrate,
        salt = nutrition.salt,
        sugar = nutrition.sugar,
        fiber = nutrition.fiber,
        vitaminA = vitamins.vitaminA.orEmpty(),
        vitaminD = vitamins.vitaminD.orEmpty(),
        vitaminE = vitamins.vitaminE.orEmpty(),
        vitaminB1 = vitamins.vitaminB1.orEmpty(),
        vitaminB2 = vitamins.vitaminB2.orEmpty(),
        vitaminB6 = vitamins.vitaminB6.orEmpty(),
        vitaminB12 = vitamins.vitaminB12.orEmpty(),
        vitaminC = vitamins.vitaminC.orEmpty(),
        kalium = vitamins.kalium.orEmpty(),
        calcium = vitamins.calcium.orEmpty(),
        magnesium = vitamins.magnesium.orEmpty(),
        iron = vitamins.iron.orEmpty(),
        saturatedFat = vitamins.saturatedFat.orEmpty(),
        cholesterol = vitamins.cholesterol.orEmpty(),
        n3FattyAcid = vitamins.n3FattyAcid.orEmpty(),
        n6FattyAcid = vitamins.n6FattyAcid.orEmpty(),
        folate = vitamins.folate.orEmpty(),
        molybdenum = vitamins.molybdenum.orEmpty(),
        selenium = vitamins.selenium.orEmpty(),
        copper = vitamins.copper.orEmpty(),
        zinc = vitamins.zinc.orEmpty(),
        phosphorus = vitamins.phosphorus.orEmpty(),
        menuFoodstuffs = foodstuffs,
        amountDescription = amountDescription,
        janCode = janCode,
    )
}

/**
 * The same request, for callers that pass the menu as an argument.
 */
@JvmName("intoUpdateMyMenuRequestOf")
fun intoUpdateMyMenuRequest(myMenu: MyMenu, imageBase64: String): UpdateMyMenuRequest =
    myMenu.intoUpdateMyMenuRequest(imageBase64)
