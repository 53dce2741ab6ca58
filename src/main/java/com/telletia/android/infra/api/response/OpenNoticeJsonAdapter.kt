/*
 * Maps OpenNotice to and from JSON using Moshi's streaming API, treating url as required and
 * logo_url as optional. fromJson reads into nullable local variables and skips unknown keys, then
 * checks url before calling the constructor; toJson writes both keys.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class OpenNoticeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenNotice>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "logo_url"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "url")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "logoUrl")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("OpenNotice").append(')')
    }

    override fun fromJson(reader: JsonReader): OpenNotice {
        reader.beginObject()
        var url: String? = null
        var logoUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "url": null fails here with unexpectedNull, before the end of
                    // the object is reached.
                    url = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("url",
                        "url", reader)
                }

                1 -> logoUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If url is still null here, the key never appeared, and this is reported as
        // missingProperty. So {"logo_url":"x"} fails, while {"url":"a"} gives logoUrl null.
        return OpenNotice(
            url = url ?:  throw Util.missingProperty("url",
                "url", reader),
            logoUrl = logoUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: OpenNotice?) {
        // Writing needs a non-null OpenNotice; wrap the adapter with nullSafe to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.endObject()
    }
}
