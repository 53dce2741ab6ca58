/*
 * Reads and writes PrBannerFrequency as a JSON object whose single field, impression_list, holds a
 * list of AdvertisementIdAndShowDate. The list goes to an adapter that Moshi supplies for
 * List<AdvertisementIdAndShowDate>, so the element format is left to that element type's own
 * adapter.
 */
package com.telletia.android.infra.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PrBannerFrequencyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrBannerFrequency>() {
  /**
   * selectName returns an index into these names, so 0 means impression_list and -1 means any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("impression_list")

  private val listOfAdvertisementIdAndShowDateAdapter:
      JsonAdapter<List<AdvertisementIdAndShowDate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AdvertisementIdAndShowDate::class.java),
      emptySet(), "impressionList")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PrBannerFrequency").append(')')
  }

  override fun fromJson(reader: JsonReader): PrBannerFrequency {
    var impressionList: List<AdvertisementIdAndShowDate>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            impressionList = listOfAdvertisementIdAndShowDateAdapter.fromJson(reader)
            if (impressionList == null) {
              // An explicit JSON null is rejected here, while a key that never appears is caught
              // after the loop as a missing property.
              throw Util.unexpectedNull("impressionList", "impression_list", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PrBannerFrequency(
        impressionList = impressionList ?:
            throw Util.missingProperty("impressionList", "impression_list", reader)
    )
  }

  /**
   * A null value is refused instead of being written as JSON null; wrapping this adapter with
   * nullSafe() handles that case.
   */
  override fun toJson(writer: JsonWriter, value_: PrBannerFrequency?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("impression_list")
    listOfAdvertisementIdAndShowDateAdapter.toJson(writer, value_.impressionList)
    writer.endObject()
  }
}
