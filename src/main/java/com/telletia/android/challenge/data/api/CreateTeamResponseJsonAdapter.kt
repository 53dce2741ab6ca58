/*
 * Converts the team creation response object to and from CreateTeamResponse. Only "result" is
 * required; "challenge_team_id" and "error_message" both go through one nullable string adapter
 * and stay null when absent or null in the JSON. Keys outside the options table are skipped, and a
 * repeated key keeps its last value.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateTeamResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateTeamResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "challenge_team_id", "error_message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "result")
    /**
     * The same nullable adapter is reused for both optional keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "teamId")

    override fun fromJson(reader: JsonReader): CreateTeamResponse {
        var result: String? = null
        var teamId: String? = null
        var errorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                1 -> teamId = nullableStringAdapter.fromJson(reader)
                2 -> errorMessage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unlike result, the two optional fields pass through unchecked, so a body holding only
        // "result" still builds a response.
        return CreateTeamResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            teamId = teamId,
            errorMessage = errorMessage
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateTeamResponse?) {
        // Only non-null values are accepted here; a null value must be handled by a nullSafe
        // wrapper before this adapter is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value.result)
        writer.name("challenge_team_id")
        nullableStringAdapter.toJson(writer, value.teamId)
        writer.name("error_message")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.endObject()
    }

    /**
     * Capacity 40 matches the output length: 21 prefix characters, 18 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CreateTeamResponse").append(')')
    }
}
