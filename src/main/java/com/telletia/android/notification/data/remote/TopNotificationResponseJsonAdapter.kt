/*
 * Reads and writes TopNotificationResponse with Moshi. The object's only known key,
 * "top_notification", is matched through a prebuilt options table, and its list value is handed to
 * a nested list adapter. Any other key is skipped. Reading returns a response with a null list
 * when the key is absent, and writing requires a non-null value.
 */
package com.telletia.android.notification.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TopNotificationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopNotificationResponse>() {

    /**
     * selectName returns index 0 from this table for "top_notification" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("top_notification")

    private val listAdapter: JsonAdapter<List<PrimaryNotificationResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                PrimaryNotificationResponse::class.java
            ), emptySet(), "topNotification"
        )

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(")
                .append("TopNotificationResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TopNotificationResponse {
        var topNotification: List<PrimaryNotificationResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key is repeated, each occurrence overwrites the earlier list, so the last
                // one wins.
                0 -> topNotification = listAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    // Calling skipName and then skipValue drops both the unknown key and its whole
                    // value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TopNotificationResponse(
            topNotification = topNotification
        )
    }

    override fun toJson(writer: JsonWriter, value: TopNotificationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("top_notification")
        listAdapter.toJson(writer, value.topNotification)
        writer.endObject()
    }
}
