/*
 * Converts a barcode-read response holding an optional "menus" list and an optional "message" into
 * a ReadBarcodeResponse and back. Neither key is required, so even an empty JSON object parses,
 * giving both properties as null.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReadBarcodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReadBarcodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("menus",
      "message")

  /**
   * This is typed as a nullable list, so a JSON null for "menus" is accepted and becomes null.
   */
  private val nullableListOfBarcodeMenuResponseAdapter: JsonAdapter<List<BarcodeMenuResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BarcodeMenuResponse::class.java),
      emptySet(), "menus")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * 21 + 19 + 1 = 41, the exact length of the text.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ReadBarcodeResponse").append(')') }

  override fun fromJson(reader: JsonReader): ReadBarcodeResponse {
    var menus: List<BarcodeMenuResponse>? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null or presence check, so a repeated key keeps its last value and an absent
        // key leaves null.
        0 -> menus = nullableListOfBarcodeMenuResponseAdapter.fromJson(reader) 
        1 -> message = nullableStringAdapter.fromJson(reader) 
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReadBarcodeResponse(
        menus = menus,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReadBarcodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always passed to the writer, even when their values are null.
    writer.beginObject()
    writer.name("menus")
    nullableListOfBarcodeMenuResponseAdapter.toJson(writer, value_.menus)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
