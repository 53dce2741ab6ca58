/*
 * Converts between JSON objects and ClickOpenInfo for Moshi, reading the keys webview_url,
 * webview_type and need_auth into the three constructor parameters. Values are collected in locals
 * during one pass over the object and handed to the constructor at the end; writing emits the same
 * three keys in the same order.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClickOpenInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClickOpenInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("webview_url", "webview_type",
      "need_auth")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "webViewUrl")

  /**
   * javaObjectType requests the boxed Integer adapter so a JSON null can come back as null;
   * webview_type and need_auth share it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "webViewType")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ClickOpenInfo").append(')') }

  /**
   * No presence flags are kept: a missing key and an explicit null both reach the constructor as
   * null.
   */
  override fun fromJson(reader: JsonReader): ClickOpenInfo {
    var webViewUrl: String? = null
    var webViewType: Int? = null
    var needAuth: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          webViewUrl = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          webViewType = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          needAuth = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClickOpenInfo(
        webViewUrl = webViewUrl,
        webViewType = webViewType,
        needAuth = needAuth
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClickOpenInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("webview_url")
    nullableStringAdapter.toJson(writer, value_.webViewUrl)
    writer.name("webview_type")
    nullableIntAdapter.toJson(writer, value_.webViewType)
    writer.name("need_auth")
    nullableIntAdapter.toJson(writer, value_.needAuth)
    writer.endObject()
  }
}
