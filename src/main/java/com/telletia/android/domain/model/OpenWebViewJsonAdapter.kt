/*
 * Converts OpenWebView objects to and from JSON objects keyed by webview_url, webview_type,
 * need_auth and aspect_ratio. Reading matches each key by index against a fixed options table and
 * hands its value to a nullable String, Int or Float adapter obtained from the supplied Moshi.
 * Writing emits all four keys in that same order. Every field is nullable, so a missing key leaves
 * its field null instead of failing.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OpenWebViewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpenWebView>() {
  /**
   * Indexes 0–3 follow this key order and must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("webview_url", "webview_type",
      "need_auth", "aspect_ratio")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "webViewUrl")

  /**
   * Shared by webViewType and needAuth; javaObjectType asks for the boxed Integer type so a JSON
   * null can be read as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "webViewType")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "aspectRatio")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OpenWebView").append(')') }

  override fun fromJson(reader: JsonReader): OpenWebView {
    var webViewUrl: String? = null
    var webViewType: Int? = null
    var needAuth: Int? = null
    var aspectRatio: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key outside options, such as "title", and the -1 branch skips
      // that key and its value.
      when (reader.selectName(options)) {
        0 -> webViewUrl = nullableStringAdapter.fromJson(reader)
        1 -> webViewType = nullableIntAdapter.fromJson(reader)
        2 -> needAuth = nullableIntAdapter.fromJson(reader)
        3 -> aspectRatio = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OpenWebView(
        webViewUrl = webViewUrl,
        webViewType = webViewType,
        needAuth = needAuth,
        aspectRatio = aspectRatio
    )
  }

  override fun toJson(writer: JsonWriter, value_: OpenWebView?) {
    // A null OpenWebView is rejected here; a nullSafe() wrapper must handle null values before
    // this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written even when their values are null, and the nullable adapters write
    // those nulls.
    writer.beginObject()
    writer.name("webview_url")
    nullableStringAdapter.toJson(writer, value_.webViewUrl)
    writer.name("webview_type")
    nullableIntAdapter.toJson(writer, value_.webViewType)
    writer.name("need_auth")
    nullableIntAdapter.toJson(writer, value_.needAuth)
    writer.name("aspect_ratio")
    nullableFloatAdapter.toJson(writer, value_.aspectRatio)
    writer.endObject()
  }
}
