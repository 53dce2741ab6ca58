/*
 * Converts between JSON objects and CreativeInfo for Moshi, where pattern is required and
 * image_url is optional. Reading walks the object once, fails on a bad pattern, and builds
 * CreativeInfo after the closing brace; writing always emits both keys.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreativeInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreativeInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pattern", "image_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pattern")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CreativeInfo").append(')') }

  override fun fromJson(reader: JsonReader): CreativeInfo {
    var pattern: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The String adapter returns null for a JSON null, so "pattern": null throws here
          // through unexpectedNull, carrying the reader's path.
          pattern = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pattern",
              "pattern", reader)
        }
        1 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreativeInfo(
        pattern = pattern ?: throw Util.missingProperty("pattern", "pattern", reader),
        imageUrl = imageUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreativeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pattern")
    stringAdapter.toJson(writer, value_.pattern)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
