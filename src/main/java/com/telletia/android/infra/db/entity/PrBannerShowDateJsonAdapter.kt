/*
 * Converts PrBannerShowDate to and from a JSON object with a Long day and an Int show_count,
 * handing each number to Moshi's adapter for its type. Reading fills two nullable locals in
 * whatever key order the input uses, then builds the object after the JSON object is closed.
 */
package com.telletia.android.infra.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING")
class PrBannerShowDateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrBannerShowDate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("day", "show_count")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "day")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "showCount")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PrBannerShowDate").append(')')
  }

  override fun fromJson(reader: JsonReader): PrBannerShowDate {
    var day: Long? = null
    var showCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order given to Options.of: 0 is day, 1 is show_count, and -1 is an
      // unknown key that is skipped together with its value.
      when (reader.selectName(options)) {
        0 -> {
            day = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day",
                reader)
        }
        1 -> {
            showCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showCount",
                "show_count", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required: for input like {"day": 3}, the loop leaves showCount null, so
    // missingProperty is thrown for show_count.
    return PrBannerShowDate(
        day = day ?: throw Util.missingProperty("day", "day", reader),
        showCount = showCount ?: throw Util.missingProperty("showCount", "show_count",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrBannerShowDate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    longAdapter.toJson(writer, value_.day)
    writer.name("show_count")
    intAdapter.toJson(writer, value_.showCount)
    writer.endObject()
  }
}
