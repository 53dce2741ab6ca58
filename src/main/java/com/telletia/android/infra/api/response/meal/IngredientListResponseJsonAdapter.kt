/*
 * Converts between IngredientListResponse and a JSON object with "total_page" and "data" keys.
 * fromJson matches each key by its index in options, skips unknown keys, and fills local variables
 * that become the response once the object closes. "total_page" is optional and may be null.
 * "data" must be present as a non-null array of Ingredient. toJson always writes both keys in a
 * fixed order.
 */
package com.telletia.android.infra.api.response.meal

import com.telletia.android.domain.model.Ingredient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IngredientListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IngredientListResponse>() {
  /**
   * The order here fixes the selectName results: 0 for "total_page" and 1 for "data", matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_page", "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "total_page")

  private val listOfIngredientAdapter: JsonAdapter<List<Ingredient>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Ingredient::class.java), emptySet(),
      "data")

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("IngredientListResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): IngredientListResponse {
    var total_page: Int? = null
    var data: List<Ingredient>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so {"total_page": null} and an absent key both leave
        // total_page null.
        0 -> total_page = nullableIntAdapter.fromJson(reader)
        1 -> data = listOfIngredientAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"data": []} yields a null total_page and an empty list, while {"total_page":
    // 3} throws because "data" never appeared.
    return IngredientListResponse(
        total_page = total_page,
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IngredientListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_page")
    // A null total_page goes through the nullable Int adapter rather than failing the way a null
    // value_ does.
    nullableIntAdapter.toJson(writer, value_.total_page)
    writer.name("data")
    listOfIngredientAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
