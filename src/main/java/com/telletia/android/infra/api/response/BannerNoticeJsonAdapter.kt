/*
 * Converts a BannerNotice, made of a notice id and an image URL, between JSON and Kotlin with
 * Moshi. Both values are read and written through one shared String adapter. fromJson rejects a
 * JSON null at the moment it is read and rejects a missing key once the object has been closed.
 * toJson writes both keys and refuses a null BannerNotice.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerNoticeJsonAdapter(moshi: Moshi) : JsonAdapter<BannerNotice>() {
    /**
     * Index 0 is notice_id and index 1 is image_url, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "notice_id", "image_url"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "noticeId"
    )

    override fun toString(): String {
        return (34).run {
            StringBuilder(this)
        }.run {
            append("GeneratedJsonAdapter(").append("BannerNotice").append(')')
            toString()
        }
    }

    override fun fromJson(reader: JsonReader): BannerNotice {
        reader.beginObject()
        var noticeId: String? = null
        var imageUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once. The error names both the Kotlin
                // property and the JSON key.
                0 -> noticeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "noticeId",
                        "notice_id", reader
                    )
                1 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "imageUrl",
                        "image_url", reader
                    )
            }
        }
        reader.endObject()
        // A key that never appeared still leaves its local null, and that case is caught here. For
        // example, {"notice_id":"n1"} reads the id and then fails with missingProperty for
        // imageUrl.
        return BannerNotice(
            noticeId = noticeId
                ?: throw Util.missingProperty(
                    "noticeId", "notice_id",
                    reader
                ),
            imageUrl = imageUrl
                ?: throw Util.missingProperty(
                    "imageUrl", "image_url",
                    reader
                )
        )
    }

    /**
     * Keys are always written in the order notice_id, then image_url.
     */
    override fun toJson(writer: JsonWriter, value_: BannerNotice?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("notice_id")
        this.stringAdapter.toJson(writer, value_.noticeId)
        writer.name("image_url")
        this.stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
