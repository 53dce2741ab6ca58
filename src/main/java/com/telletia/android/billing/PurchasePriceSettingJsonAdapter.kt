/*
 * Converts PurchasePriceSetting to and from a JSON object with two string fields, price and free,
 * in the form of a Moshi generated adapter. One String adapter reads and writes both fields, and
 * both are required and non-null.
 */
package com.telletia.android.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchasePriceSettingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchasePriceSetting>() {
  private val options: JsonReader.Options = JsonReader.Options.of("price", "free")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(),
  "price")

  override fun toString(): String = buildString(42) {
  append("GeneratedJsonAdapter(").append("PurchasePriceSetting")
      .append(')')
  }

  override fun fromJson(reader: JsonReader): PurchasePriceSetting {
    var price: String? = null
    var free: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the field's index in options, 0 for price and 1 for free, or -1 for any
      // other name. A repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null for either field throws instead of being stored.
        0 -> price = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("price", "price", reader)
        1 -> free = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("free", "free", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked only after the whole object is read, so {"price":"1"} fails with
    // a missing-property error for free.
    return PurchasePriceSetting(price = price ?: throw
        Util.missingProperty("price", "price", reader), free = free
        ?: throw Util.missingProperty("free", "free", reader))
  }

  override fun toJson(writer: JsonWriter, value_: PurchasePriceSetting?) {
    // Null is rejected here. Wrapping the adapter with nullSafe writes a JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("free")
    stringAdapter.toJson(writer, value_.free)
    writer.endObject()
  }
}
