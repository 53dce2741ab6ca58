/*
 * Converts InvokeShareDialogModel to and from a JSON object with one optional "text" string.
 * fromJson keeps the last "text" value seen and skips every other key, leaving text null when the
 * key is absent or null. toJson always writes the "text" name.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InvokeShareDialogModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvokeShareDialogModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "text")

    /**
     * Capacity 44 is the full string length: 21 prefix characters, 22 for the type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("InvokeShareDialogModel").append(')')
    }

    override fun fromJson(reader: JsonReader): InvokeShareDialogModel {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and a missing key both give a null text, so neither raises an error.
                0 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InvokeShareDialogModel(
            text = text
        )
    }

    override fun toJson(writer: JsonWriter, value_: InvokeShareDialogModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("text")
            nullableStringAdapter.toJson(writer, value_.text)
            endObject()
        }
    }
}
