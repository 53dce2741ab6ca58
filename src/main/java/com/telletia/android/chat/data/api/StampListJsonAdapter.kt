/*
 * Reads and writes a StampList as a JSON object with a "result" string and a "stamps" list. The
 * Moshi adapters for each field's value are built once in the constructor. fromJson walks the
 * object's names against a fixed options table and builds StampList only after the object is
 * closed and both fields have been seen. toJson writes the same two names in fixed order.
 */
package com.telletia.android.chat.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StampListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StampList>() {
    /**
     * The order here is what selectName returns, 0 for "result" and 1 for "stamps", so reordering
     * it means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "stamps")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "result")
    private val listOfStampAdapter: JsonAdapter<List<Stamp>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Stamp::class.java), emptySet(), "stamps")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("StampList").append(')')
    }

    override fun fromJson(reader: JsonReader): StampList {
        reader.beginObject()
        var result: String? = null
        var stamps: List<Stamp>? = null
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws here rather than leaving the field
                // unset.
                0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                1 -> stamps = listOfStampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stamps", "stamps", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object throws here, after endObject, naming the missing
        // property.
        return StampList(
                result = result ?: throw Util.missingProperty("result", "result", reader),
                stamps = stamps ?: throw Util.missingProperty("stamps", "stamps", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StampList?) {
        if (value_ == null) {
            // This adapter accepts no null StampList; callers wrap it with nullSafe() to write
            // one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.name("stamps")
        listOfStampAdapter.toJson(writer, value_.stamps)
        writer.endObject()
    }
}
