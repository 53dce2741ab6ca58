/*
 * Converts Memo to and from a JSON object whose only known key, "data", holds an optional string.
 * fromJson skips unknown keys and returns a Memo whose data is null when the key is absent or
 * null. toJson writes the single "data" entry.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MemoJsonAdapter(moshi: Moshi) : JsonAdapter<Memo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "data")

    /**
     * Capacity 26 matches the result: 21 prefix characters, 4 for the type name and 1 parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Memo").append(')')
    }

    override fun fromJson(reader: JsonReader): Memo {
        var data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Memo(
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: Memo?) {
        // A missing data field is allowed, but a null Memo is rejected, so writing one needs a
        // null-safe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("data")
            nullableStringAdapter.toJson(writer, value_.data)
            endObject()
        }
    }
}
