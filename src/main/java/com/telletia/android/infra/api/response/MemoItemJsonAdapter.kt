/*
 * Converts a memo entry between JSON and MemoItem. The JSON key "date" maps to the dateYyyyMmDd
 * property and "memo" maps to memo. fromJson requires the date and rejects both an explicit null
 * and an absent key, while memo may be null or missing. toJson writes date, then memo.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemoItemJsonAdapter(moshi: Moshi) : JsonAdapter<MemoItem>() {
    /**
     * Index 0 is "date" and index 1 is "memo". The when in fromJson depends on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "memo")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "dateYyyyMmDd")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "memo")

    /**
     * Capacity 30 is 21 prefix characters, 8 for the type name and 1 parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("MemoItem").append(')')
    }

    override fun fromJson(reader: JsonReader): MemoItem {
        var dateYyyyMmDd: String? = null
        var memo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "date": null throws here. A missing key throws after the loop
                // instead.
                0 -> dateYyyyMmDd = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dateYyyyMmDd", "date", reader)
                1 -> memo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"memo":"x"} ends the loop with dateYyyyMmDd still null, so missingProperty
        // throws and no MemoItem is built.
        return MemoItem(
                dateYyyyMmDd = dateYyyyMmDd ?: throw Util.missingProperty("dateYyyyMmDd", "date", reader),
                memo = memo
        )
    }

    override fun toJson(writer: JsonWriter, value_: MemoItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("date")
            stringAdapter.toJson(writer, value_.dateYyyyMmDd)
            name("memo")
            nullableStringAdapter.toJson(writer, value_.memo)
            endObject()
        }
    }
}
