/*
 * Holds one suggested menu item decoded by Moshi from a JSON object, binding each server key to a
 * mutable property through its @Json name so callers can read and adjust values after parsing.
 * Nutrient and amount values are kept as strings, so callers must parse them before doing
 * arithmetic. The nested recipe object becomes a FoodSuggestionRecipe, and the last four
 * properties hold extra state alongside the server fields.
 */
package com.telletia.android.foodsuggestion.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FoodSuggestionMenu {

    @Json(name = "ac_calculated")
    var acCalculated: Int? = null

    @Json(name = "amount")
    var amount: String? = null

    @Json(name = "analysis_at")
    var analysisAt: Long? = null

    @Json(name = "analyzed_menu_id")
    var analyzedMenuId: String? = null

    @Json(name = "available_carbohydrate")
    var availableCarbohydrate: String? = null

    @Json(name = "calorie")
    var calorie: String? = null

    @Json(name = "carbohydrate")
    var carbohydrate: String? = null

    @Json(name = "category1")
    var category1: String? = null

    @Json(name = "category2")
    var category2: String? = null

    @Json(name = "cloudsearch_factor")
    var cloudsearchFactor: String? = null

    @Json(name = "created_at")
    var createdAt: String? = null

    @Json(name = "deleted_at")
    var deletedAt: String? = null

    @Json(name = "description")
    var description: String? = null

    @Json(name = "fiber")
    var fiber: String? = null

    @Json(name = "foodstuff")
    var foodstuff: String? = null

    @Json(name = "general_menu_id")
    var generalMenuId: String? = null

    @Json(name = "genre_id")
    var genreId: Long? = null

    /**
     * id is the only server key with a non-null type and defaults to 0, so a menu decoded from
     * JSON without an id keeps 0.
     */
    @Json(name = "id")
    var id: Long = 0

    @Json(name = "image_extension")
    var imageExtension: String? = null

    @Json(name = "img")
    var img: String? = null

    @Json(name = "keyword")
    var keyword: String? = null

    @Json(name = "lipid")
    var lipid: String? = null

    @Json(name = "menu_name")
    var menuName: String? = null

    @Json(name = "menu_type")
    var menuType: String? = null

    /**
     * The original_ keys are a second set of the same nutrient fields beside the unprefixed ones;
     * both sets are stored separately and neither is derived from the other here.
     */
    @Json(name = "original_available_carbohydrate")
    var originalAvailableCarbohydrate: String? = null

    @Json(name = "original_calorie")
    var originalCalorie: String? = null

    @Json(name = "original_carbohydrate")
    var originalCarbohydrate: String? = null

    @Json(name = "original_fiber")
    var originalFiber: String? = null

    @Json(name = "original_lipid")
    var originalLipid: String? = null

    @Json(name = "original_protein")
    var originalProtein: String? = null

    @Json(name = "original_salt_amount")
    var originalSaltAmount: String? = null

    @Json(name = "protein")
    var protein: String? = null

    @Json(name = "recipe")
    var foodSuggestionRecipe: FoodSuggestionRecipe? = null

    @Json(name = "recipe_nutrition_pro")
    var recipeNutritionPro: String? = null

    @Json(name = "recipe_id")
    var recipeId: Long? = null

    @Json(name = "restaurant_menu_id")
    var restaurantMenuId: String? = null

    @Json(name = "salt_amount")
    var saltAmount: String? = null

    @Json(name = "self_menu_id")
    var selfMenuId: String? = null

    @Json(name = "source_image_url")
    var sourceImageUrl: String? = null

    @Json(name = "source_url")
    var sourceUrl: String? = null

    @Json(name = "store_id")
    var storeId: Long? = null

    @Json(name = "store_name")
    var storeName: String? = null

    @Json(name = "type")
    var type: String? = null

    @Json(name = "updated_at")
    var updatedAt: String? = null

    @Json(name = "use_flg")
    var useFlg: Int? = null

    @Json(name = "version")
    var version: String? = null

    /**
     * class is a Kotlin keyword, so the property takes a trailing underscore while the JSON key
     * stays class.
     */
    @Json(name = "class")
    var class_: String? = null

    @Json(name = "name")
    var name: String? = null

    @Json(name = "old_menu_id")
    var oldMenuId: String? = null

    @Json(name = "percentage_unit")
    var percentageUnit: String? = null

    @Json(name = "kana")
    var kana: String? = null

    @Json(name = "pixta_image_number")
    var pixtaImageNumber: String? = null

    var isEditable: Boolean = false
    var percentage: Int = 0
    var percent: Int = 0
    var isChecked: Boolean = false
}
