/*
 * Reads and writes FoodSuggestionFoodStuff as a JSON object with the keys index, name and value.
 * fromJson walks the object's keys, decodes each known one through a nullable delegate adapter and
 * skips any other key. toJson always writes all three keys, including those whose value is null.
 */
package com.telletia.android.paid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FoodSuggestionFoodStuffJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FoodSuggestionFoodStuff>() {
  /**
   * The key order here fixes what selectName returns: 0 is index, 1 is name, 2 is value, and -1 is
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("index", 
      "name", 
      "value")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null can be read as a null index.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = 
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "index")

  /**
   * This one String adapter serves both the name and the value keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "name")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FoodSuggestionFoodStuff").append(')') }

  override fun fromJson(reader: JsonReader): FoodSuggestionFoodStuff {
    var index: Long? = null
    var name: String? = null
    var value: String? = null
    // The _set flags let an absent key keep the new object's default, while a key present with
    // null still assigns null.
    var index_set = false
    var name_set = false
    var value_set = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
    // index
          index = nullableLongAdapter.fromJson(reader)
          index_set = true
        }
        1 -> {
    // name
          name = nullableStringAdapter.fromJson(reader)
          name_set = true
        }
        2 -> {
    // value
          value = nullableStringAdapter.fromJson(reader)
          value_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's name and its value are both skipped, so the reader stays aligned on
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = FoodSuggestionFoodStuff()
    result.index = if (index_set) index else result.index
    result.name = if (name_set) name else result.name
    result.value = if (value_set) value else result.value
    return result
  }

  override fun toJson(writer: JsonWriter, value_: FoodSuggestionFoodStuff?) {
    // A null object is rejected rather than written as JSON null; wrapping this adapter with
    // nullSafe() handles nulls before this point is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    nullableLongAdapter.toJson(writer, value_.index)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
