/*
 * Reads and writes NutritionBasis as a JSON object with seven optional string keys. fromJson walks
 * the object and stores each matched key in a local variable that starts as null, skipping any
 * other key. As a result, no input key is required, and a null value stays null. toJson writes all
 * seven keys in the same order as the options table, whatever their values.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NutritionBasisJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NutritionBasis>() {
  /**
   * selectName returns a position in this list, so the branch numbers 0 to 6 in fromJson must
   * follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("calorie", "protein", "lipid",
      "carbohydrate", "salt_amount", "available_carbohydrate", "fiber")

  /**
   * One adapter serves all seven keys, because every value has the same nullable string type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "calorie")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NutritionBasis").append(')') }

  override fun fromJson(reader: JsonReader): NutritionBasis {
    var calorie: String? = null
    var protein: String? = null
    var lipid: String? = null
    var carbohydrate: String? = null
    var saltAmount: String? = null
    var availableCarbohydrate: String? = null
    var fiber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"calorie":"120","x":1} yields calorie "120", skips x through the -1 branch,
      // and leaves the other six values null.
      when (reader.selectName(options)) {
        0 -> calorie = nullableStringAdapter.fromJson(reader)
        1 -> protein = nullableStringAdapter.fromJson(reader)
        2 -> lipid = nullableStringAdapter.fromJson(reader)
        3 -> carbohydrate = nullableStringAdapter.fromJson(reader)
        4 -> saltAmount = nullableStringAdapter.fromJson(reader)
        5 -> availableCarbohydrate = nullableStringAdapter.fromJson(reader)
        6 -> fiber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key is repeated, only its last value reaches the constructor.
    return NutritionBasis(
        calorie = calorie,
        protein = protein,
        lipid = lipid,
        carbohydrate = carbohydrate,
        saltAmount = saltAmount,
        availableCarbohydrate = availableCarbohydrate,
        fiber = fiber
    )
  }

  override fun toJson(writer: JsonWriter, value_: NutritionBasis?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("calorie")
    nullableStringAdapter.toJson(writer, value_.calorie)
    writer.name("protein")
    nullableStringAdapter.toJson(writer, value_.protein)
    writer.name("lipid")
    nullableStringAdapter.toJson(writer, value_.lipid)
    writer.name("carbohydrate")
    nullableStringAdapter.toJson(writer, value_.carbohydrate)
    writer.name("salt_amount")
    nullableStringAdapter.toJson(writer, value_.saltAmount)
    writer.name("available_carbohydrate")
    nullableStringAdapter.toJson(writer, value_.availableCarbohydrate)
    writer.name("fiber")
    nullableStringAdapter.toJson(writer, value_.fiber)
    writer.endObject()
  }
}
