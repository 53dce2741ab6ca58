/*
 * Converts between HistoryFoodStuffResponse and a JSON object whose only recognised key is "data",
 * an array handled element by element by Moshi's adapter for HistoryFoodStuffApiResponse. fromJson
 * accepts keys in any order and skips unknown ones, but it requires "data" to be present and
 * non-null. toJson writes the same single key back.
 */
package com.telletia.android.infra.api.response.meal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HistoryFoodStuffResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistoryFoodStuffResponse>() {
  /**
   * selectName returns the index of the matching name, so 0 means "data" and -1 means any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfHistoryFoodStuffApiResponseAdapter:
      JsonAdapter<List<HistoryFoodStuffApiResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      HistoryFoodStuffApiResponse::class.java), emptySet(), "data")

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("HistoryFoodStuffResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): HistoryFoodStuffResponse {
    var data: List<HistoryFoodStuffApiResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "data" fails here, before the missing-property check after the
        // loop.
        0 -> data = listOfHistoryFoodStuffApiResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the loop never met "data", data is still null and construction throws a missing-property
    // error, so {} is rejected.
    return HistoryFoodStuffResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HistoryFoodStuffResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfHistoryFoodStuffApiResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
