/*
 * Converts a recorded MealDetail into other objects: a new MyMenu for saving the meal as a
 * personal menu, or an UpdateMealHistoryRequest for editing the meal history. The
 * ingredient-composition path rebuilds nutrition from a supplied foodstuff list and serialises
 * that list to JSON with the shared ApiClient converter. The percentage path reuses the meal's
 * stored nutrition and sends no foodstuff data. Both request builders force non-null on the
 * history ID, menu IDs, date, meal timing and hour, so a MealDetail missing any of them throws
 * NullPointerException.
 */
package com.telletia.android.meal.register.data.api.mapper

import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.MyMenu
import com.telletia.android.domain.model.Nutrition
import com.telletia.android.domain.model.VitaminMineralNutrition
import com.telletia.android.domain.model.convertNutrition
import com.telletia.android.infra.api.response.meal.HistoryFoodStuffApiResponse
import com.telletia.android.infra.api.response.meal.UpdateMealHistoryRequest
import com.telletia.android.infra.api.response.meal.convertToIngredient
import com.squareup.moshi.Types

/**
 * MealDetailをマイメニュー新規作成用のMyMenuに変換する
 */
fun MealDetail.convertMyMenuForNewCreate(isManual: Boolean): MyMenu {
  // Every vitamin and mineral value is force-unwrapped, so a single null in the source nutrition
  // throws before a MyMenu is built. Category falls back to "未分類" when myMenuTag is null,
  // selfMenuId falls back to an empty string, and the ingredient list always starts empty. For
  // example, with isManual false, self null and restaurant "R1", restaurantMenuId becomes "R1"; if
  // self is "S1", it becomes null.
  return MyMenu(
    menuId = "",
    imageUrl = imageUrl,
    name = menuName,
    storeName = storeName,
    shareable = false,
    category = myMenuTag ?: "未分類",
    nutrition = Nutrition(
      calorie = nutrition.calorie,
      protein = nutrition.protein,
      fat = nutrition.fat,
      carbohydrate = nutrition.carbohydrate,
      sugar = nutrition.sugar,
      fiber = nutrition.fiber,
      salt = nutrition.salt,
      vitaminMineralNutrition = VitaminMineralNutrition(
        vitaminA = nutrition.vitaminMineralNutrition.vitaminA!!,
        vitaminD = nutrition.vitaminMineralNutrition.vitaminD!!,
        vitaminE = nutrition.vitaminMineralNutrition.vitaminE!!,
        vitaminB1 = nutrition.vitaminMineralNutrition.vitaminB1!!,
        vitaminB2 = nutrition.vitaminMineralNutrition.vitaminB2!!,
        vitaminB6 = nutrition.vitaminMineralNutrition.vitaminB6!!,
        vitaminB12 = nutrition.vitaminMineralNutrition.vitaminB12!!,
        vitaminC = nutrition.vitaminMineralNutrition.vitaminC!!,
        kalium = nutrition.vitaminMineralNutrition.kalium!!,
        calcium = nutrition.vitaminMineralNutrition.calcium!!,
        magnesium = nutrition.vitaminMineralNutrition.magnesium!!,
        iron = nutrition.vitaminMineralNutrition.iron!!,
        saturatedFat = nutrition.vitaminMineralNutrition.saturatedFat!!,
        cholesterol = nutrition.vitaminMineralNutrition.cholesterol!!,
        n3FattyAcid = nutrition.vitaminMineralNutrition.n3FattyAcid!!,
        n6FattyAcid = nutrition.vitaminMineralNutrition.n6FattyAcid!!,
        folate = nutrition.vitaminMineralNutrition.folate!!,
        molybdenum = nutrition.vitaminMineralNutrition.molybdenum!!,
        selenium = nutrition.vitaminMineralNutrition.selenium!!,
        copper = nutrition.vitaminMineralNutrition.copper!!,
        zinc = nutrition.vitaminMineralNutrition.zinc!!,
        phosphorus = nutrition.vitaminMineralNutrition.phosphorus!!
      )),
    memo = description,
    selfMenuId = requestMenuId?.self ?: "",
    // 手動登録でなく、selfのIDが無い場合のみ店舗メニューIDを引き継ぐ
    restaurantMenuId = if (!isManual && requestMenuId?.self.isNullOrEmpty()) requestMenuId?.restaurant else null,
    isManual = isManual,
    ingredientList = listOf(),
    updatedAt = updatedAt,
  )
}

/**
 * 食材量調整可能か判定し、可能な場合UpdateMealHistoryRequestに変換する
 */
fun MealDetail.intoIngredientCompositionUpdateMealHistoryRequest(menuFoodstuffs: List<HistoryFoodStuffApiResponse>): UpdateMealHistoryRequest {
  // Guard clause: only menuFoodstuffType exactly "1" passes, and any other value, null included,
  // throws IllegalStateException before the adapter or nutrition work runs. Callers must either
  // check this first or use the percentage builder for menus that are not broken down into
  // foodstuffs.
  if(menuFoodstuffType != "1") throw IllegalStateException("食材分解されていないメニューの食材量調整はできません")

  // Builds a runtime List<HistoryFoodStuffApiResponse> type because List::class.java alone loses
  // the element type to erasure, and the adapter needs the element type to serialise each entry.
  val type = Types.newParameterizedType(
    List::class.java,
    HistoryFoodStuffApiResponse::class.java,
  )
  // Taken from the shared ApiClient converter, so the JSON format follows whatever that converter
  // is configured with.
  val foodStuffsAsListAdapter = ApiClient.jsonConverter.adapter<List<HistoryFoodStuffApiResponse>>(type)
  // Nutrition is recomputed from the supplied foodstuffs, each mapped to an ingredient and
  // combined by convertNutrition. The meal's own stored nutrition is ignored on this path.
  val nutrition = menuFoodstuffs
    .map { it.convertToIngredient() }
    .convertNutrition()

  // Arguments after memo are positional, so each must stay at its exact constructor position. Salt
  // comes before sugar here, unlike the order in Nutrition, and reordering would silently swap
  // values. The vitamin and mineral values are force-unwrapped, so a null from convertNutrition
  // throws. The trailing "1" repeats the type checked by the guard, and foodstuffData carries the
  // original response list, not the converted ingredients.
  return UpdateMealHistoryRequest(
    historyId = this.historyId!!,
    menuId = requestMenuId!!.general,
    shopMenuId = requestMenuId!!.restaurant,
    instantMenuId = requestMenuId!!.self,
    instantMenuName = requestMenuId!!.analyzed,
    date8digitWithSlush = dateYYYYMMDDWithSlush!!,
    selectTab = mealTiming!!,
    selectTime = hour!!,
    menuName = menuName,
    menuComment = description,
    menuQuantity = percentage.toString(),
    memo = "",
    "",
    nutrition.calorie,
    nutrition.protein,
    nutrition.fat,
    nutrition.carbohydrate,
    nutrition.salt,
    nutrition.sugar,
    nutrition.fiber,
    nutrition.vitaminMineralNutrition.vitaminA!! ,
    nutrition.vitaminMineralNutrition.vitaminD!!,
    nutrition.vitaminMineralNutrition.vitaminE!!,
    nutrition.vitaminMineralNutrition.vitaminB1!!,
    nutrition.vitaminMineralNutrition.vitaminB2!!,
    nutrition.vitaminMineralNutrition.vitaminB6!!,
    nutrition.vitaminMineralNutrition.vitaminB12!!,
    nutrition.vitaminMineralNutrition.vitaminC!!,
    nutrition.vitaminMineralNutrition.kalium!!,
    nutrition.vitaminMineralNutrition.calcium!!,
    nutrition.vitaminMineralNutrition.magnesium!!,
    nutrition.vitaminMineralNutrition.iron!!,
    nutrition.vitaminMineralNutrition.saturatedFat!! ,
    nutrition.vitaminMineralNutrition.cholesterol!!,
    nutrition.vitaminMineralNutrition.n3FattyAcid!!,
    nutrition.vitaminMineralNutrition.n6FattyAcid!!,
    nutrition.vitaminMineralNutrition.folate!!,
    nutrition.vitaminMineralNutrition.molybdenum!!,
    nutrition.vitaminMineralNutrition.selenium!!,
    nutrition.vitaminMineralNutrition.copper!!,
    nutrition.vitaminMineralNutrition.zinc!!,
    nutrition.vitaminMineralNutrition.phosphorus!!,
    "1",
    foodstuffData = foodStuffsAsListAdapter.toJson(menuFoodstuffs)
  )
}

/**
 * 食材量調整不可能の場合、percentageの調整のみを行う
 */
fun MealDetail.intoPercentageUpdateMealHistoryRequest(): UpdateMealHistoryRequest {
  // Same identity fields and argument order as the composition builder, but nutrition comes
  // straight from the stored MealDetail. menuFoodstuffType is passed through unchecked and
  // foodstuffData is null. Only menuQuantity, taken from percentage, reflects the adjustment.
  return UpdateMealHistoryRequest(
    historyId = this.historyId!!,
    menuId = requestMenuId!!.general,
    shopMenuId = requestMenuId!!.restaurant,
    instantMenuId = requestMenuId!!.self,
    instantMenuName = requestMenuId!!.analyzed,
    date8digitWithSlush = dateYYYYMMDDWithSlush!!,
    selectTab = mealTiming!!,
    selectTime = hour!!,
    menuName = menuName,
    menuComment = description,
    menuQuantity = percentage.toString(),
    memo = "",
    "",
    nutrition.calorie,
    nutrition.protein,
    nutrition.fat,
    nutrition.carbohydrate,
    nutrition.salt,
    nutrition.sugar,
    nutrition.fiber,
    nutrition.vitaminMineralNutrition.vitaminA!! ,
    nutrition.vitaminMineralNutrition.vitaminD!!,
    nutrition.vitaminMineralNutrition.vitaminE!!,
    nutrition.vitaminMineralNutrition.vitaminB1!!,
    nutrition.vitaminMineralNutrition.vitaminB2!!,
    nutrition.vitaminMineralNutrition.vitaminB6!!,
    nutrition.vitaminMineralNutrition.vitaminB12!!,
    nutrition.vitaminMineralNutrition.vitaminC!!,
    nutrition.vitaminMineralNutrition.kalium!!,
    nutrition.vitaminMineralNutrition.calcium!!,
    nutrition.vitaminMineralNutrition.magnesium!!,
    nutrition.vitaminMineralNutrition.iron!!,
    nutrition.vitaminMineralNutrition.saturatedFat!! ,
    nutrition.vitaminMineralNutrition.cholesterol!!,
    nutrition.vitaminMineralNutrition.n3FattyAcid!!,
    nutrition.vitaminMineralNutrition.n6FattyAcid!!,
    nutrition.vitaminMineralNutrition.folate!!,
    nutrition.vitaminMineralNutrition.molybdenum!!,
    nutrition.vitaminMineralNutrition.selenium!!,
    nutrition.vitaminMineralNutrition.copper!!,
    nutrition.vitaminMineralNutrition.zinc!!,
    nutrition.vitaminMineralNutrition.phosphorus!!,
    menuFoodstuffType,
    foodstuffData = null,
  )
}
