/*
 * Converts RestaurantMenu objects to and from JSON objects with the keys "category", "detail" and
 * "isCheckedParent", handing each value to an adapter taken from the Moshi instance at
 * construction. fromJson reads values into locals, then copies them onto a default-constructed
 * RestaurantMenu, so keys that are absent keep the object's defaults. toJson writes all three keys
 * in a fixed order.
 */
package com.telletia.android.paidnew

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RestaurantMenuJsonAdapter(moshi: Moshi) : JsonAdapter<RestaurantMenu>() {
  /**
   * The order of these names fixes the indices that selectName returns (0 category, 1 detail, 2
   * isCheckedParent), so reordering them means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "detail",
      "isCheckedParent")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "category")

  /**
   * The JSON key is "detail" while the property it fills is detailItems.
   */
  private val nullableListOfRestaurantMenuDetailItemAdapter:
      JsonAdapter<List<RestaurantMenuDetailItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RestaurantMenuDetailItem::class.java),
      emptySet(), "detailItems")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isCheckedParent")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RestaurantMenu").append(')') }

  override fun fromJson(reader: JsonReader): RestaurantMenu {
    var category: String? = null
    var detailItems: List<RestaurantMenuDetailItem>? = null
    var isCheckedParent: Boolean? = null
    // These flags tell an explicit JSON null from an absent key: a present null overwrites the
    // default, while an absent key leaves it alone.
    var category_set = false
    var detailItems_set = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            category = nullableStringAdapter.fromJson(reader)
            category_set = true
        }
        1 -> {
            detailItems = nullableListOfRestaurantMenuDetailItemAdapter.fromJson(reader)
            detailItems_set = true
        }
        2 -> {
            // A JSON null here throws instead of falling back to the default, so
            // {"isCheckedParent": null} fails to parse.
            isCheckedParent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isCheckedParent", "isCheckedParent", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects and arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"detail": null} yields the default category, a null detailItems and the
    // default isCheckedParent.
    return RestaurantMenu().apply {
      if (category_set) {
          this.category = category
      }
      if (detailItems_set) {
          this.detailItems = detailItems
      }
      // When the key was missing, the property's current value is assigned back to it.
      this.isCheckedParent = isCheckedParent ?: this.isCheckedParent
    }
  }

  override fun toJson(writer: JsonWriter, value: RestaurantMenu?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    writer.name("detail")
    nullableListOfRestaurantMenuDetailItemAdapter.toJson(writer, value.detailItems)
    writer.name("isCheckedParent")
    booleanAdapter.toJson(writer, value.isCheckedParent)
    writer.endObject()
  }
}
