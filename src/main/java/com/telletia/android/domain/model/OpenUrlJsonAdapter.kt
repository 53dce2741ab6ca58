/*
 * Converts OpenUrl values to and from a one-field JSON object through Moshi, matching the "url"
 * key by index and delegating the string itself to Moshi's String adapter.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpenUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenUrl>() {
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("OpenUrl").append(')')
    }

    /**
     * selectName returns 0 for "url" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "url")

    public override fun fromJson(reader: JsonReader): OpenUrl {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "url" throws here instead of leaving url unset.
                0 -> url = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("url", "url", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "url" never appeared, this throws; if it appeared twice, the last value is kept.
        return OpenUrl(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OpenUrl?) {
        // Null input is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
