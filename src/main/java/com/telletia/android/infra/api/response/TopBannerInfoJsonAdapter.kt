/*
 * Converts the top-banner payload between JSON and TopBannerInfo. image_url and url are required
 * strings, while logo_url and has_new_notice may be absent or null. has_new_notice is read as a
 * string, so a JSON boolean there is rejected by the string adapter. fromJson accepts keys in any
 * order and skips unknown ones; toJson writes all four keys in a fixed order.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopBannerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TopBannerInfo>() {
    companion object {
        private val OPTIONS =
            JsonReader.Options.of("image_url", "logo_url", "url", "has_new_notice")
    }

    /**
     * Shared by both required fields, image_url and url; a JSON null for either is caught by the
     * throw in that field's branch.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "imageUrl"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "logoUrl"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"TopBannerInfo"})"

    override fun fromJson(reader: JsonReader): TopBannerInfo {
        var imageUrl: String? = null
        var logoUrl: String? = null
        var url: String? = null
        var hasNewNotice: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl", "image_url", reader
                )

                1 -> logoUrl = nullableStringAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url", "url", reader
                )
                3 -> hasNewNotice = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object is read. If both are missing,
        // the error names imageUrl, because it is checked first.
        return TopBannerInfo(
            imageUrl = imageUrl ?: throw Util.missingProperty(
                "imageUrl", "image_url", reader
            ), logoUrl = logoUrl, url = url ?: throw Util.missingProperty(
                "url", "url", reader
            ), hasNewNotice = hasNewNotice
        )
    }

    /**
     * Rejects null input. A null logo_url or has_new_notice is still handed to the writer as a
     * JSON null under its key.
     */
    override fun toJson(writer: JsonWriter, value_: TopBannerInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("has_new_notice")
        nullableStringAdapter.toJson(writer, value_.hasNewNotice)
        writer.endObject()
    }
}
