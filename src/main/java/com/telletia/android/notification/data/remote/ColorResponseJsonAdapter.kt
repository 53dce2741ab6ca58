/*
 * Converts ColorResponse to and from a JSON object with the keys color, color_dark and alpha.
 * fromJson reads the object in one pass, matches each key against a prebuilt option table and
 * keeps values in local variables. It builds the object only after the closing brace. toJson
 * writes the three keys in a fixed order, and one String adapter serves every field. Any JSON
 * null, missing key or null value to write throws, so no partial object is ever produced.
 */
package com.telletia.android.notification.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ColorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ColorResponse>() {
  /**
   * selectName returns 0, 1 or 2 by this order and -1 for any other name, so the when branches
   * below must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color", "color_dark", "alpha")

  /**
   * The last argument only names the field in error messages; the adapter is shared by all three
   * fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "color")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ColorResponse").append(')') }

  override fun fromJson(reader: JsonReader): ColorResponse {
    var color: String? = null
    var color_dark: String? = null
    var alpha: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once; an absent key is caught only after the loop.
        0 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        1 -> color_dark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color_dark",
            "color_dark", reader)
        2 -> alpha = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alpha", "alpha",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field still null here means its key never appeared, so {"color":"#fff","alpha":"1"} throws
    // for color_dark.
    return ColorResponse(
        color = color ?: throw Util.missingProperty("color", "color", reader),
        color_dark = color_dark ?: throw Util.missingProperty("color_dark", "color_dark", reader),
        alpha = alpha ?: throw Util.missingProperty("alpha", "alpha", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: ColorResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    stringAdapter.toJson(writer, `value_`.color)
    writer.name("color_dark")
    stringAdapter.toJson(writer, `value_`.color_dark)
    writer.name("alpha")
    stringAdapter.toJson(writer, `value_`.alpha)
    writer.endObject()
  }
}
