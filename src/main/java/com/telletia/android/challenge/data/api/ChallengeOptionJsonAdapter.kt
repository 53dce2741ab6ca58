/*
 * Converts between a JSON object with the keys achievement_option_id, name, image_url and sort and
 * a ChallengeOption. Both directions share the key table and three Moshi adapters built once in
 * the constructor. fromJson scans the object's keys in whatever order they arrive and passes each
 * value to the matching adapter, then builds the object after the closing brace. toJson writes the
 * four keys back in a fixed order. Only image_url may be null or absent; the other three keys must
 * be present and non-null.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengeOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeOption>() {
    /**
     * Each key's position in this table is the index selectName returns, so the when branches in
     * fromJson must keep this order; for example, "image_url" maps to branch 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("achievement_option_id",
        "name", "image_url", "sort")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * This reads the same String type as stringAdapter, but a JSON null comes back as null instead
     * of failing; only image_url uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "backgroundImageUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "sort")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ChallengeOption").append(')')
    }

    /**
     * Each field starts as null so that "key never seen" can be told apart after the loop. If a
     * key appears twice, the later value wins because every branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): ChallengeOption {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var backgroundImageUrl: String? = null
        var sort: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails here, and the error names both
                // the Kotlin property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "achievement_option_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> backgroundImageUrl = nullableStringAdapter.fromJson(reader)
                3 -> sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort",
                        "sort", reader)
            }
        }
        reader.endObject()
        // A required field that is still null here never appeared, so missingProperty is thrown;
        // {"achievement_option_id":"a","name":"n"} fails on sort.
        return ChallengeOption(
            id = id ?: throw Util.missingProperty("id", "achievement_option_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            backgroundImageUrl = backgroundImageUrl,
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ChallengeOption?
    ) {
        // Only non-null values can be written; a nullable context has to wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("achievement_option_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image_url")
        // A null backgroundImageUrl goes through the nullable adapter rather than being rejected.
        nullableStringAdapter.toJson(writer, value_.backgroundImageUrl)
        writer.name("sort")
        intAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }
}
