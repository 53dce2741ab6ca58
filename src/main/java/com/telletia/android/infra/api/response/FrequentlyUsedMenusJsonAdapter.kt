/*
 * Parses and writes FrequentlyUsedMenus, whose only key, "data", is decoded by a list adapter that
 * Moshi builds for List<RegisteredMealResponse>. The list is required and is checked twice: a JSON
 * null fails while the key is being read, and a missing key fails when the object is built.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FrequentlyUsedMenusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FrequentlyUsedMenus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfRegisteredMealResponseAdapter: JsonAdapter<List<RegisteredMealResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RegisteredMealResponse::class.java),
      emptySet(), "data")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FrequentlyUsedMenus").append(')') }

  override fun fromJson(reader: JsonReader): FrequentlyUsedMenus {
    var data: List<RegisteredMealResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"data": null} throws here through Util.unexpectedNull, while {} gets through
        // the loop and throws at construction through Util.missingProperty. If the key appears
        // twice, the last list wins.
        0 -> data = listOfRegisteredMealResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FrequentlyUsedMenus(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: FrequentlyUsedMenus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfRegisteredMealResponseAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
