/*
 * Reads and writes one recorded_info entry for Moshi. fromJson collects meal_date and is_recorded
 * in any order and skips all other keys. It constructs RecordedInfoResponse only after the closing
 * brace. toJson writes the two keys in a fixed order.
 */
package com.telletia.android.term.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecordedInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecordedInfoResponse>() {
  /**
   * Positions 0 and 1 match the when branches in fromJson, and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("meal_date",
      "is_recorded")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mealDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "isRecorded")

  override fun toString(): String = "GeneratedJsonAdapter(${"RecordedInfoResponse"})"

  override fun fromJson(reader: JsonReader): RecordedInfoResponse {
    reader.beginObject()
    // A local still null after the loop means its key never appeared. That case is reported by
    // missingProperty, whereas an explicit JSON null is reported inside the loop by
    // unexpectedNull.
    var mealDate: String? = null
    var isRecorded: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mealDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mealDate",
            "meal_date", reader)
        // An is_recorded of null throws here, so isRecorded always holds a number once
        // construction succeeds.
        1 -> isRecorded = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecorded",
            "is_recorded", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"is_recorded":1} reaches this point with mealDate still null, so construction
    // throws for meal_date.
    return RecordedInfoResponse(
        mealDate = mealDate ?: throw Util.missingProperty("mealDate", "meal_date", reader),
        isRecorded = isRecorded ?: throw Util.missingProperty("isRecorded", "is_recorded",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecordedInfoResponse?) {
    // Null is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meal_date")
    stringAdapter.toJson(writer, value_.mealDate)
    writer.name("is_recorded")
    intAdapter.toJson(writer, value_.isRecorded)
    writer.endObject()
  }
}
