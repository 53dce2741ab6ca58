/*
 * Converts a CreateHistoryResponse to and from a JSON object whose "result" and "history_id" keys
 * both hold non-null strings. fromJson accepts the keys in any order, skips unknown ones, and
 * builds the object only after the whole JSON object has been read. toJson always writes both
 * keys, in a fixed order.
 */
package com.telletia.android.meal.register.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateHistoryResponse>() {
  /**
   * selectName returns 0 for "result", 1 for "history_id" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "history_id")

  /**
   * This single String adapter decodes and encodes both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CreateHistoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): CreateHistoryResponse {
    var result: String? = null
    var historyId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> result =
            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
                reader)
        // If a key repeats, the later value overwrites the earlier one.
        1 -> historyId =
            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("historyId",
                "history_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input fails here, after the object is consumed. For example,
    // {"result":"ok"} throws for historyId.
    return CreateHistoryResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader),
        historyId = historyId ?: throw Util.missingProperty("historyId", "history_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    this.stringAdapter.toJson(writer, value_.result)
    writer.name("history_id")
    this.stringAdapter.toJson(writer, value_.historyId)
    writer.endObject()
  }
}
