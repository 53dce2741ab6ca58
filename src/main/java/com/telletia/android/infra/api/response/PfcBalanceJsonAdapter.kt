/*
 * Reads and writes PfcBalance as a JSON object with the keys protein, lipid and carbohydrate, and
 * maps lipid onto the fat property. Reading matches each key against a prebuilt options table and
 * passes each value to one shared String adapter. The object is built only after the closing
 * brace, so every key must appear with a non-null value. Writing emits the same three keys in a
 * fixed order.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PfcBalanceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PfcBalance>() {
  /**
   * The positions 0, 1 and 2 of these names are the branch numbers that fromJson switches on, so
   * reordering them changes which property each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("protein", "lipid",
      "carbohydrate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "protein")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PfcBalance").append(')') }

  override fun fromJson(reader: JsonReader): PfcBalance {
    var protein: String? = null
    var fat: String? = null
    var carbohydrate: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one, because each branch simply
      // reassigns its local.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while an absent key is only caught after the loop by
        // missingProperty.
        0 -> protein = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("protein", "protein", reader)
        1 -> fat = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fat", "lipid", reader)
        2 -> carbohydrate = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("carbohydrate", "carbohydrate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PfcBalance(
        protein = protein ?: throw Util.missingProperty("protein", "protein", reader),
        fat = fat ?: throw Util.missingProperty("fat", "lipid", reader),
        carbohydrate = carbohydrate ?: throw Util.missingProperty("carbohydrate", "carbohydrate",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PfcBalance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("protein")
    stringAdapter.toJson(writer, value_.protein)
    writer.name("lipid")
    stringAdapter.toJson(writer, value_.fat)
    writer.name("carbohydrate")
    stringAdapter.toJson(writer, value_.carbohydrate)
    writer.endObject()
  }
}
