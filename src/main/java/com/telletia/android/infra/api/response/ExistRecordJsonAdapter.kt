/*
 * Converts ExistRecord to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson matches each key against the options table and decodes its value with one shared
 * nullable string adapter. It builds the record only after the object closes. toJson writes all
 * four keys in a fixed order.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExistRecordJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExistRecord>() {
  /**
   * The order of these names fixes what selectName returns: 0 breakfast, 1 lunch, 2 dinner, 3
   * snack, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("breakfast", "lunch", "dinner",
      "snack")

  /**
   * One adapter serves all four fields, since each one is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "breakfast")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ExistRecord").append(')') }

  override fun fromJson(reader: JsonReader): ExistRecord {
    // A missing key or a JSON null leaves its field null, so a body of {} yields a record with all
    // four fields null.
    var breakfast: String? = null
    var lunch: String? = null
    var dinner: String? = null
    var snack: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> breakfast = nullableStringAdapter.fromJson(reader)
        1 -> lunch = nullableStringAdapter.fromJson(reader)
        2 -> dinner = nullableStringAdapter.fromJson(reader)
        3 -> snack = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value have to be consumed, or the next hasNext and selectName
          // calls would read the wrong token.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExistRecord(
        breakfast = breakfast,
        lunch = lunch,
        dinner = dinner,
        snack = snack
        )
  }

  override fun toJson(writer: JsonWriter, value: ExistRecord?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("breakfast")
    nullableStringAdapter.toJson(writer, value.breakfast)
    writer.name("lunch")
    nullableStringAdapter.toJson(writer, value.lunch)
    writer.name("dinner")
    nullableStringAdapter.toJson(writer, value.dinner)
    writer.name("snack")
    nullableStringAdapter.toJson(writer, value.snack)
    writer.endObject()
  }
}
