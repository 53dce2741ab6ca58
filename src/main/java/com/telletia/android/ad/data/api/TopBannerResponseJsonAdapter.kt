/*
 * Converts TopBannerResponse to and from JSON with Moshi. Reading walks the object once, matches
 * each key against a fixed option list and hands its value to the adapter for that field's type,
 * while unknown keys are skipped. Writing always emits all three keys in a fixed order, including
 * null values. The three delegate adapters are built once from the Moshi instance passed in.
 */
package com.telletia.android.ad.data.api

import com.telletia.android.infra.api.response.TopBanner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopBannerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopBannerResponse>() {
  /**
   * These option indexes (0, 1, 2) must keep this order, because the branches in fromJson map each
   * index to a field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "error_message",
      "top_banner")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorMessage")

  private val nullableTopBannerAdapter: JsonAdapter<TopBanner?> =
      moshi.adapter(TopBanner::class.java, emptySet(), "topBanner")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TopBannerResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): TopBannerResponse {
    var result: String? = null
    var errorMessage: String? = null
    var topBanner: TopBanner? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for result fails here at once, while a missing result key only
        // fails after the object ends.
        0 -> result = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("result", "result", reader)
        1 -> errorMessage = nullableStringAdapter.fromJson(reader)
        2 -> topBanner = nullableTopBannerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TopBannerResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader),
        errorMessage = errorMessage,
        topBanner = topBanner
    )
  }

  override fun toJson(writer: JsonWriter, value_: TopBannerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    stringAdapter.toJson(writer, value_.result)
    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("top_banner")
    nullableTopBannerAdapter.toJson(writer, value_.topBanner)
    writer.endObject()
  }
}
