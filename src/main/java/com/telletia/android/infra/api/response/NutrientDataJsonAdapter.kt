/*
 * Reads and writes NutrientData as JSON, matching the keys meal_type, menu_name, show_history,
 * type and user_id. fromJson first builds an empty NutrientData and then assigns only the fields
 * whose keys appeared, so absent keys keep the field defaults. toJson writes all five keys in the
 * same alphabetical order as the options table.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NutrientDataJsonAdapter(moshi: Moshi) : JsonAdapter<NutrientData>() {
  /**
   * selectName returns the index of a name in this list, and the when in fromJson depends on that
   * index, so the list and the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("meal_type", "menu_name",
      "show_history", "type", "user_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "mealType")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "showHistory")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NutrientData").append(')') }

  override fun fromJson(reader: JsonReader): NutrientData {
    var mealType: String? = null
    // The _set flags separate an explicit JSON null, which is copied into the field, from a
    // missing key, which leaves the default in place.
    var mealType_set = false
    var menuName: String? = null
    var menuName_set = false
    var showHistory: Int? = null
    var showHistory_set = false
    // This local is nullable only to mark that the key was absent; the field itself is a non-null
    // Int.
    var type: Int? = null
    var userId: Long? = null
    var userId_set = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mealType = nullableStringAdapter.fromJson(reader)
          mealType_set = true
        }
        1 -> {
          menuName = nullableStringAdapter.fromJson(reader)
          menuName_set = true
        }
        2 -> {
          showHistory = nullableIntAdapter.fromJson(reader)
          showHistory_set = true
        }
        // Unlike the other keys, a JSON null for type throws instead of being stored.
        3 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        4 -> {
          userId = nullableLongAdapter.fromJson(reader)
          userId_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NutrientData().apply {
      if (mealType_set) {
        this.mealType = mealType
      }
      if (menuName_set) {
        this.menuName = menuName
      }
      if (showHistory_set) {
        this.showHistory = showHistory
      }
      // For example, {"type":3} gives type 3, while {} leaves the default of 0.
      this.type = type ?: this.type
      if (userId_set) {
        this.userId = userId
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: NutrientData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meal_type")
    nullableStringAdapter.toJson(writer, value_.mealType)
    writer.name("menu_name")
    nullableStringAdapter.toJson(writer, value_.menuName)
    writer.name("show_history")
    nullableIntAdapter.toJson(writer, value_.showHistory)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("user_id")
    nullableLongAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
