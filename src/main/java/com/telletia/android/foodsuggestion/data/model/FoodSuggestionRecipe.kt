/*
 * Holds the recipe nested in a suggested menu, with one mutable nullable property per JSON key,
 * including a list of FoodSuggestionFoodStuff entries; @JvmField exposes each property to Java as
 * a plain public field without a getter or setter.
 */
package com.telletia.android.foodsuggestion.data.model

import com.telletia.android.paid.FoodSuggestionFoodStuff
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FoodSuggestionRecipe {

    @JvmField
    @Json(name = "allergy")
    var allergy: String? = null

    @JvmField
    @Json(name = "created_at")
    var createdAt: String? = null

    @JvmField
    @Json(name = "deleted_at")
    var deletedAt: String? = null

    @JvmField
    @Json(name = "foodstuff")
    var foodstuff: MutableList<FoodSuggestionFoodStuff>? = null

    @JvmField
    @Json(name = "foodstuff_amount")
    var foodstuffAmount: String? = null

    @JvmField
    @Json(name = "id")
    var id: Long? = null

    /**
     * The JSON key is meo while the property is memo; FoodSuggestionRecipeJsonAdapter uses the
     * same meo key, so both must change together.
     */
    @JvmField
    @Json(name = "meo")
    var memo: String? = null

    @JvmField
    @Json(name = "method")
    var method_: String? = null

    @JvmField
    @Json(name = "updated_at")
    var updatedAt: String? = null
}
