/*
 * Converts between JSON objects and ChallengeStartResponse with Moshi, mapping the keys result,
 * error_message and challenge_team_id to the properties result, errorMessage and id. fromJson
 * gathers values into locals while scanning keys in any order, then builds the object. toJson
 * writes the same three keys in a fixed order. Only id is required.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengeStartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeStartResponse>() {
  /**
   * Position in this list is the index selectName returns, so it must match the when branches:
   * "result" is 0 and "challenge_team_id" is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "error_message",
      "challenge_team_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Capacity 44 is exact: 21 characters for "GeneratedJsonAdapter(", 22 for
   * "ChallengeStartResponse" and 1 for ")".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChallengeStartResponse").append(')') }

  override fun fromJson(reader: JsonReader): ChallengeStartResponse {
    var result: String? = null
    var errorMessage: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = nullableStringAdapter.fromJson(reader)
        1 -> errorMessage = nullableStringAdapter.fromJson(reader)
        // A JSON null for challenge_team_id fails here at once; if the key repeats, the later
        // value replaces the earlier one.
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "challenge_team_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChallengeStartResponse(
        result = result,
        errorMessage = errorMessage,
        id = id ?: throw Util.missingProperty("id", "challenge_team_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChallengeStartResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableStringAdapter.toJson(writer, value.result)
    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value.errorMessage)
    writer.name("challenge_team_id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
