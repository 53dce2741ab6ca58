/*
 * Converts ChallengeMenuVisibility to and from a JSON object with four string keys: detail,
 * notification, invite and leave. fromJson requires all four to be present and non-null, skipping
 * any other keys, and toJson writes them back in that same order.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengeMenuVisibilityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeMenuVisibility>() {

    /**
     * Positions 0 to 3 select the when branches in fromJson, so the key order here and those
     * branch numbers must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("detail", "notification",
            "invite", "leave")

    /**
     * One string adapter serves all four properties, since each is a plain non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "detail")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ChallengeMenuVisibility").append(')')
    }

    override fun fromJson(reader: JsonReader): ChallengeMenuVisibility {
        var detail: String? = null
        var notification: String? = null
        var invite: String? = null
        var leave: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key appearing twice keeps its last value; an explicit null fails immediately with
            // unexpectedNull naming both the property and the JSON key.
            when (reader.selectName(options)) {
                0 -> detail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail",
                    "detail", reader)
                1 -> notification = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "notification", "notification", reader)
                2 -> invite = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invite",
                    "invite", reader)
                3 -> leave = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leave",
                    "leave", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null, so for instance an object lacking leave throws
        // missingProperty for leave only after the whole object has been read.
        return ChallengeMenuVisibility(
            detail = detail ?: throw Util.missingProperty("detail", "detail", reader),
            notification = notification ?: throw Util.missingProperty("notification",
                    "notification", reader),
            invite = invite ?: throw Util.missingProperty("invite", "invite", reader),
            leave = leave ?: throw Util.missingProperty("leave", "leave", reader)
        )
    }

    /**
     * Null input throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ChallengeMenuVisibility?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        stringAdapter.toJson(writer, value_.detail)
        writer.name("notification")
        stringAdapter.toJson(writer, value_.notification)
        writer.name("invite")
        stringAdapter.toJson(writer, value_.invite)
        writer.name("leave")
        stringAdapter.toJson(writer, value_.leave)
        writer.endObject()
    }
}
