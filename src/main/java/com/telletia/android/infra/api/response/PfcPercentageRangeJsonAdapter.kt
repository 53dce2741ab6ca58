/*
 * Converts PfcPercentageRange to and from a JSON object whose keys protein, lipid and carbohydrate
 * each hold a nested PercentageRange, with lipid stored in the fat property. One PercentageRange
 * adapter obtained from Moshi handles all three nested values in both directions. fromJson
 * collects the values while walking the object and skips unknown keys along with their values. It
 * builds the result only once the object is closed, and throws if any key is absent or null.
 * toJson writes the keys in the fixed order protein, lipid, carbohydrate.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PfcPercentageRangeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PfcPercentageRange>() {
  private val options: JsonReader.Options = JsonReader.Options.of("protein", "lipid",
      "carbohydrate")

  /**
   * The nested adapter is resolved once at construction, so all three fields reuse it instead of
   * looking it up on every read.
   */
  private val percentageRangeAdapter: JsonAdapter<PercentageRange> =
      moshi.adapter(PercentageRange::class.java, emptySet(), "protein")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PfcPercentageRange").append(')') }

  override fun fromJson(reader: JsonReader): PfcPercentageRange {
    var protein: PercentageRange? = null
    var fat: PercentageRange? = null
    var carbohydrate: PercentageRange? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> protein = percentageRangeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("protein", "protein", reader)
        1 -> fat = percentageRangeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fat", "lipid", reader)
        2 -> carbohydrate = percentageRangeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("carbohydrate", "carbohydrate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input holding only protein and lipid, carbohydrate is still null here, so
    // missingProperty throws and names carbohydrate.
    return PfcPercentageRange(
        protein = protein ?: throw Util.missingProperty("protein", "protein", reader),
        fat = fat ?: throw Util.missingProperty("fat", "lipid", reader),
        carbohydrate = carbohydrate ?: throw Util.missingProperty("carbohydrate", "carbohydrate",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PfcPercentageRange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("protein")
    percentageRangeAdapter.toJson(writer, value_.protein)
    writer.name("lipid")
    percentageRangeAdapter.toJson(writer, value_.fat)
    writer.name("carbohydrate")
    percentageRangeAdapter.toJson(writer, value_.carbohydrate)
    writer.endObject()
  }
}
