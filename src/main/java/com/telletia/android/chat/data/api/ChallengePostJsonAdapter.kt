/*
 * Reads and writes ChallengePost objects as JSON with Moshi, mapping snake_case keys onto the
 * Kotlin properties. fromJson walks the object once, matching each key against options and handing
 * its value to a per-type adapter built from the Moshi instance at construction. It then builds
 * the post, and throws if a required field is null or absent. toJson writes the six fields back
 * under the same keys, in the same order.
 */
package com.telletia.android.chat.data.api

import com.telletia.android.challenge.data.api.ChallengeMember
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengePostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengePost>() {
    /**
     * The key order here fixes the indices that selectName returns, so the when branches in
     * fromJson must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "challenge_post_id",
        "status",
        "message",
        "image_url",
        "posted_at",
        "user"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val messageTypeAdapter: JsonAdapter<MessageType> =
        moshi.adapter(MessageType::class.java, emptySet(), "status")

    /**
     * Shared by message and image_url, both of which may be JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "postedAt")

    private val nullableChallengeMemberAdapter: JsonAdapter<ChallengeMember?> =
        moshi.adapter(ChallengeMember::class.java, emptySet(), "user")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChallengePost)"
    }

    override fun fromJson(reader: JsonReader): ChallengePost {
        // Each nullable local records whether its key was seen; a key that appears twice keeps its
        // last value.
        var id: String? = null
        var status: MessageType? = null
        var message: String? = null
        var imageUrl: String? = null
        var postedAt: Long? = null
        var user: ChallengeMember? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // id, status and posted_at reject an explicit JSON null with unexpectedNull,
                    // while message, image_url and user accept it.
                    id
                        ?: throw Util.unexpectedNull(
                            "id", "challenge_post_id", reader
                        )
                }
                1 -> {
                    status = messageTypeAdapter.fromJson(reader)
                    status
                        ?: throw Util.unexpectedNull(
                            "status", "status", reader
                        )
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    postedAt = longAdapter.fromJson(reader)
                    postedAt
                        ?: throw Util.unexpectedNull(
                            "postedAt", "posted_at", reader
                        )
                }
                5 -> {
                    user = nullableChallengeMemberAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown key is dropped along with its value, so the reader stays lined up
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its local null, and missingProperty reports
        // it; for example, an object with only challenge_post_id and status fails on posted_at.
        return ChallengePost(
            id = id ?: throw Util.missingProperty("id", "challenge_post_id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message,
            imageUrl = imageUrl,
            postedAt = postedAt ?: throw Util.missingProperty("postedAt", "posted_at", reader),
            user = user
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChallengePost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challenge_post_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("status")
        messageTypeAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("posted_at")
        longAdapter.toJson(writer, value_.postedAt)
        writer.name("user")
        nullableChallengeMemberAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
