/*
 * Converts the invite response object to and from InviteTeamResponse, requiring "result" and
 * "invite_url" and allowing "error_message" to be absent or null. fromJson fills three locals in a
 * single pass over the keys, then checks the required ones after endObject, so key order in the
 * body does not matter. Both required keys share the non-null string adapter, and the JSON key
 * "error_message" maps to the Kotlin property message.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InviteTeamResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InviteTeamResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "invite_url", "error_message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "result")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): InviteTeamResponse {
        var result: String? = null
        var inviteUrl: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                // The error text names both the Kotlin property and the JSON key, since they
                // differ here.
                1 -> inviteUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inviteUrl", "invite_url",
                        reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"result":"ok","invite_url":null} fails at the invite_url branch, while
        // {"result":"ok"} reaches here and fails on the missing invite_url.
        return InviteTeamResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            inviteUrl = inviteUrl ?: throw Util.missingProperty("inviteUrl", "invite_url", reader),
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: InviteTeamResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value.result)
        writer.name("invite_url")
        stringAdapter.toJson(writer, value.inviteUrl)
        writer.name("error_message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * 40 is the exact output length: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("InviteTeamResponse").append(')')
    }
}
