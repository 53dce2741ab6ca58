/*
 * Converts a FoodSuggestion to and from a JSON object with nine known names, passing each value to
 * a Moshi adapter for its type. fromJson matches each name to an index through the options table,
 * reads the value, and clears that index's bit in a mask, then copies only the values whose bits
 * were cleared into a new FoodSuggestion, so absent names keep the object's default values. toJson
 * writes the same nine names in the same order. The order of names in options, the when cases and
 * the mask bits 0 to 8 must stay aligned.
 */
package com.telletia.android.paidnew

import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu
import com.telletia.android.infra.api.response.BaseNutrientResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * @suppress
 */
class FoodSuggestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FoodSuggestion>() {
  /**
   * selectName returns a name's position in this list, so the when cases and the mask bits depend
   * on this exact order; inserting a name means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("main_menu", "message",
      "nutrient_basis", "nutrient_basis_1day", "registed_menu", "remain_nutrient", "restaurant_name",
      "side_menu", "staple_menu")

  /**
   * One list adapter is shared by the four menu-list fields: main, registed, side and staple.
   */
  private val foodSuggestionMenuListAdapter: JsonAdapter<List<FoodSuggestionMenu>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FoodSuggestionMenu::class.java),
      emptySet(), "mainMenu")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Shared by the three nutrient fields nutrient_basis, nutrient_basis_1day and remain_nutrient.
   */
  private val baseNutrientResponseAdapter: JsonAdapter<BaseNutrientResponse> =
      moshi.adapter(BaseNutrientResponse::class.java, emptySet(), "nutrientBasis")

  private val restaurantMenuListAdapter: JsonAdapter<List<RestaurantMenu>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RestaurantMenu::class.java),
      emptySet(), "restaurantMenu")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FoodSuggestion").append(')') }

  /**
   * Always returns a FoodSuggestion; any field whose name is missing from the input keeps its
   * default.
   */
  override fun fromJson(reader: JsonReader): FoodSuggestion {
    var mainMenu: List<FoodSuggestionMenu>? = null
    var message: String? = null
    var nutrientBasis: BaseNutrientResponse? = null
    var nutrientBasis1Day: BaseNutrientResponse? = null
    var registedMenu: List<FoodSuggestionMenu>? = null
    var remainNutrient: BaseNutrientResponse? = null
    var restaurantMenu: List<RestaurantMenu>? = null
    var sideMenu: List<FoodSuggestionMenu>? = null
    var stapleMenu: List<FoodSuggestionMenu>? = null
    // A cleared bit marks a name that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Names outside options give -1 and fall to the skip branch.
      when (reader.selectName(options)) {
        0 -> {
          // The bit is cleared whatever the delegate returns, so a present key overrides the
          // default even when its decoded value is null.
          mainMenu = foodSuggestionMenuListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          nutrientBasis = baseNutrientResponseAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          // Same adapter as nutrient_basis, but stored in its own variable under bit 3.
          nutrientBasis1Day = baseNutrientResponseAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          registedMenu = foodSuggestionMenuListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          remainNutrient = baseNutrientResponseAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          restaurantMenu = restaurantMenuListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          sideMenu = foodSuggestionMenuListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          stapleMenu = foodSuggestionMenuListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built with the no-argument constructor, then each property is set only when its bit is zero;
    // with mask0 at -3 only message is set.
    return FoodSuggestion().apply {
        if (mask0 and (1 shl 0) == 0) {
        this.mainMenu = mainMenu
      }
        if (mask0 and (1 shl 1) == 0) {
        this.message = message
      }
        if (mask0 and (1 shl 2) == 0) {
        this.nutrientBasis = nutrientBasis
      }
        if (mask0 and (1 shl 3) == 0) {
        this.nutrientBasis1Day = nutrientBasis1Day
      }
        if (mask0 and (1 shl 4) == 0) {
        this.registedMenu = registedMenu
      }
        if (mask0 and (1 shl 5) == 0) {
        this.remainNutrient = remainNutrient
      }
        if (mask0 and (1 shl 6) == 0) {
        this.restaurantMenu = restaurantMenu
      }
        if (mask0 and (1 shl 7) == 0) {
        this.sideMenu = sideMenu
      }
        if (mask0 and (1 shl 8) == 0) {
        this.stapleMenu = stapleMenu
      }
        }
  }

  /**
   * Null is rejected here; callers needing null output must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: FoodSuggestion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All nine names are written in options order even when a property is null; the delegate
    // adapter and the writer decide how a null value appears.
    writer.name("main_menu")
    foodSuggestionMenuListAdapter.toJson(writer, value.mainMenu)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("nutrient_basis")
    baseNutrientResponseAdapter.toJson(writer, value.nutrientBasis)
    writer.name("nutrient_basis_1day")
    baseNutrientResponseAdapter.toJson(writer, value.nutrientBasis1Day)
    writer.name("registed_menu")
    foodSuggestionMenuListAdapter.toJson(writer, value.registedMenu)
    writer.name("remain_nutrient")
    baseNutrientResponseAdapter.toJson(writer, value.remainNutrient)
    // The key restaurant_name carries restaurantMenu, matching options index 6, so a value written
    // here is read back into the same property.
    writer.name("restaurant_name")
    restaurantMenuListAdapter.toJson(writer, value.restaurantMenu)
    writer.name("side_menu")
    foodSuggestionMenuListAdapter.toJson(writer, value.sideMenu)
    writer.name("staple_menu")
    foodSuggestionMenuListAdapter.toJson(writer, value.stapleMenu)
    writer.endObject()
  }
}
