/*
 * Converts the post creation object to and from PostCreateResponse. Here "result" is optional and
 * "challenge_post_id" is the one required key, so the nullable adapter handles three keys and the
 * non-null adapter only the post id. fromJson records each recognised value in a local, skips
 * other keys, and checks the post id after endObject. toJson writes all four keys in the options
 * order.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostCreateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostCreateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "error_message", "challenge_post_id", "message")
    /**
     * Declared nullable, unlike in the other responses, so a reply without "result" still decodes.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "result")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "postId")

    override fun fromJson(reader: JsonReader): PostCreateResponse {
        var result: String? = null
        var errorMessage: String? = null
        var postId: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = nullableStringAdapter.fromJson(reader)
                1 -> errorMessage = nullableStringAdapter.fromJson(reader)
                // A JSON null for challenge_post_id throws here, while its absence throws when the
                // object is built below.
                2 -> postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId",
                        "challenge_post_id", reader)
                3 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"error_message":"x"} closes with postId still null, so construction throws
        // instead of returning a response that carries only an error.
        return PostCreateResponse(
            result = result,
            errorMessage = errorMessage,
            postId = postId ?: throw Util.missingProperty("postId", "challenge_post_id", reader),
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: PostCreateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableStringAdapter.toJson(writer, value.result)
        writer.name("error_message")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.name("challenge_post_id")
        stringAdapter.toJson(writer, value.postId)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PostCreateResponse").append(')')
    }
}
