/*
 * Reads and writes FrequencyCapping as a JSON object with the keys day and impression_count, and
 * one Int adapter serves both. Both values are required: fromJson fails if either key is missing
 * or null, and it skips any other key.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FrequencyCappingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FrequencyCapping>() {
    /**
     * Index 0 is day and index 1 is impression_count, which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "impression_count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "day")

    /**
     * The capacity of 38 is the label length: 21 prefix characters, 16 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("FrequencyCapping").append(')') }

    override fun fromJson(reader: JsonReader): FrequencyCapping {
        reader.beginObject()
        var day: Int? = null
        var impressionCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day",
                            reader)
                }
                1 -> {
                    impressionCount = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("impressionCount", "impression_count", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor has no defaults, so input such as {"day": 7} throws a missing-property
        // error for impressionCount once the whole object has been read.
        return FrequencyCapping(
            day = day ?: throw Util.missingProperty("day", "day", reader),
            impressionCount = impressionCount ?: throw Util.missingProperty("impressionCount",
                    "impression_count", reader)
        )
    }

    /**
     * Writes both keys in options order, and a null value throws.
     */
    override fun toJson(writer: JsonWriter, value: FrequencyCapping?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        intAdapter.toJson(writer, value.day)
        writer.name("impression_count")
        intAdapter.toJson(writer, value.impressionCount)
        writer.endObject()
    }
}
