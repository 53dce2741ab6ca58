/*
 * Converts between a JSON object with the keys result and posts and a ChallengePosts value. Posts
 * are read as a list of ChallengePost through an adapter that Moshi supplies for that
 * parameterised type. Reading ignores unknown keys and requires both known keys to be present and
 * non-null; writing emits both keys in a fixed order.
 */
package com.telletia.android.challenge.data.api

import com.telletia.android.chat.data.api.ChallengePost
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChallengePostsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengePosts>() {
    /**
     * Table positions match the when branches in fromJson: "result" is 0 and "posts" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "posts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "result")

    /**
     * The element type is resolved from Types.newParameterizedType, so each post is parsed by
     * whatever adapter the Moshi instance holds for ChallengePost.
     */
    private val listOfChallengePostAdapter: JsonAdapter<List<ChallengePost>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChallengePost::class.java),
            emptySet(), "posts")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ChallengePosts").append(')')
    }

    /**
     * Keys may arrive in any order, and repeats overwrite earlier values. An empty array for posts
     * is accepted and produces an empty list.
     */
    override fun fromJson(reader: JsonReader): ChallengePosts {
        reader.beginObject()
        var result: String? = null
        var posts: List<ChallengePost>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                // A JSON null for posts fails at once here, rather than later as a missing
                // property.
                1 -> posts = listOfChallengePostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posts", "posts", reader)
            }
        }
        reader.endObject()
        // {"result":"ok"} without posts reaches this point with posts still null and throws
        // missingProperty.
        return ChallengePosts(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            posts = posts ?: throw Util.missingProperty("posts", "posts", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ChallengePosts?
    ) {
        // Null input is rejected; use nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.name("posts")
        listOfChallengePostAdapter.toJson(writer, value_.posts)
        writer.endObject()
    }
}
