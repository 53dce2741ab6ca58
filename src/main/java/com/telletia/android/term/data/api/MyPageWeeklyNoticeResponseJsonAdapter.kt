/*
 * Converts MyPageWeeklyNoticeResponse to and from JSON with Moshi. fromJson reads the object once,
 * matches each key against a fixed option table, and keeps the five values in local variables. It
 * builds the response only after the closing brace, so key order in the input does not matter.
 * result must be present and non-null, while the other four fields stay null when absent or null.
 * toJson writes the five names in one fixed order.
 */
package com.telletia.android.term.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

public class MyPageWeeklyNoticeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyPageWeeklyNoticeResponse>() {
  /**
   * The position of each name here is the index selectName returns, so 0 is result and 4 is
   * dialog_title; reordering this list would send values to the wrong fields in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "error_message",
      "top_text", "dialog_text", "dialog_title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  /**
   * One shared adapter serves all four optional string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MyPageWeeklyNoticeResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MyPageWeeklyNoticeResponse {
    var result: String? = null
    var errorMessage: String? = null
    var topText: String? = null
    var dialogText: String? = null
    var dialogTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for result fails here at once, before the missing-property check after the
        // loop.
        0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        1 -> errorMessage = nullableStringAdapter.fromJson(reader)
        2 -> topText = nullableStringAdapter.fromJson(reader)
        3 -> dialogText = nullableStringAdapter.fromJson(reader)
        4 -> dialogTitle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming an unknown key, so both the name and its value
          // must be skipped to keep the reader aligned with the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A result key that never appeared throws here; for example, {"top_text":"x"} reads without
    // error up to this point and then fails.
    return MyPageWeeklyNoticeResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader),
        errorMessage = errorMessage,
        topText = topText,
        dialogText = dialogText,
        dialogTitle = dialogTitle,
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: MyPageWeeklyNoticeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, the optional ones through the nullable adapter, so a null value is
    // handed to the writer rather than being dropped here.
    writer.beginObject()
    writer.name("result")
    stringAdapter.toJson(writer, value_.result)
    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("top_text")
    nullableStringAdapter.toJson(writer, value_.topText)
    writer.name("dialog_text")
    nullableStringAdapter.toJson(writer, value_.dialogText)
    writer.name("dialog_title")
    nullableStringAdapter.toJson(writer, value_.dialogTitle)
    writer.endObject()
  }
}
