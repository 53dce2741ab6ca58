/*
 * Converts AnalyzedImagePosition to and from a JSON object with the four integer keys xmax, xmin,
 * ymax and ymin, using one shared Int adapter for every key. fromJson reads keys in any order,
 * rejects an explicit null and skips unknown keys. It then copies only the keys it saw onto an
 * instance built with the no-argument constructor. toJson always writes all four keys in a fixed
 * order.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AnalyzedImagePositionJsonAdapter(moshi: Moshi) :
    JsonAdapter<AnalyzedImagePosition>() {
  private val options: JsonReader.Options = JsonReader.Options.of("xmax", "xmin", "ymax", "ymin")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "xMax")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AnalyzedImagePosition").append(')') }

  public override fun fromJson(reader: JsonReader): AnalyzedImagePosition {
    var xMax: Int? = null
    var xMin: Int? = null
    var yMax: Int? = null
    var yMin: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Indexes 0 to 3 follow the order of the names in options, and a JSON null here throws
        // instead of falling back to the default.
        0 -> xMax = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xMax", "xmax", reader)
        1 -> xMin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xMin", "xmin", reader)
        2 -> yMax = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("yMax", "ymax", reader)
        3 -> yMin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("yMin", "ymin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AnalyzedImagePosition().apply {
        // A key absent from the input leaves the value the no-argument constructor gave, so an
        // object holding only xmax keeps the default xMin, yMax and yMin.
        this.xMax = xMax ?: this.xMax
        this.xMin = xMin ?: this.xMin
        this.yMax = yMax ?: this.yMax
        this.yMin = yMin ?: this.yMin
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AnalyzedImagePosition?): Unit {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("xmax")
      intAdapter.toJson(writer, value_.xMax)
      writer.name("xmin")
      intAdapter.toJson(writer, value_.xMin)
      writer.name("ymax")
      intAdapter.toJson(writer, value_.yMax)
      writer.name("ymin")
      intAdapter.toJson(writer, value_.yMin)
      writer.endObject()
  }
}
