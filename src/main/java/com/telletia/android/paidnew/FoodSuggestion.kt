/*
 * Maps the food suggestion API response onto nullable fields through Moshi: menu lists by kind, a
 * message, restaurant menus and three nutrient responses. Any key missing from the JSON leaves its
 * field null.
 */
package com.telletia.android.paidnew

import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu
import com.telletia.android.infra.api.response.BaseNutrientResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FoodSuggestion {
    @JvmField
    @Json(name = "main_menu")
    var mainMenu: List<FoodSuggestionMenu>? = null

    @JvmField
    @Json(name = "message")
    var message: String? = null

    @JvmField
    @Json(name = "nutrient_basis")
    var nutrientBasis: BaseNutrientResponse? = null

    @JvmField
    @Json(name = "nutrient_basis_1day")
    var nutrientBasis1Day: BaseNutrientResponse? = null

    /**
     * The property name follows the JSON key "registed_menu" as it is spelled.
     */
    @JvmField
    @Json(name = "registed_menu")
    var registedMenu: List<FoodSuggestionMenu>? = null

    @JvmField
    @Json(name = "remain_nutrient")
    var remainNutrient: BaseNutrientResponse? = null

    /**
     * The "restaurant_name" key holds a list of RestaurantMenu objects, not a single name.
     */
    @JvmField
    @Json(name = "restaurant_name")
    var restaurantMenu: List<RestaurantMenu>? = null

    @JvmField
    @Json(name = "side_menu")
    var sideMenu: List<FoodSuggestionMenu>? = null

    @JvmField
    @Json(name = "staple_menu")
    var stapleMenu: List<FoodSuggestionMenu>? = null
}
