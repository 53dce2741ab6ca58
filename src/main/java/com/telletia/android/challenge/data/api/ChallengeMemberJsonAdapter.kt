/*
 * Converts ChallengeMember to and from a JSON object keyed user_id, name, sex, age_group and
 * image_url. user_id, name and image_url must be present and non-null, while sex and age_group may
 * be null or missing and then stay null. toJson writes the keys in the same order.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengeMemberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeMember>() {

    /**
     * Indices 0 to 4 here line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "name", "sex",
            "age_group", "image_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Looked up with the boxed Integer type so a JSON null decodes to Kotlin null instead of
     * failing; sex and ageGroup share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "sex")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ChallengeMember").append(')')
    }

    override fun fromJson(reader: JsonReader): ChallengeMember {
        var id: String? = null
        var name: String? = null
        var sex: Int? = null
        var ageGroup: Int? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "user_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                // No null check: {"sex": null} and a missing sex both leave sex as null.
                2 -> sex = nullableIntAdapter.fromJson(reader)
                3 -> ageGroup = nullableIntAdapter.fromJson(reader)
                // An explicit null image_url throws here, while a missing one only fails at
                // construction below.
                4 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl", "image_url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"user_id":"u1","name":"A","image_url":"x"} builds a member with sex and
        // ageGroup null.
        return ChallengeMember(
            id = id ?: throw Util.missingProperty("id", "user_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            sex = sex,
            ageGroup = ageGroup,
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader)
        )
    }

    /**
     * Throws on a null member; wrap with nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: ChallengeMember?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("sex")
        nullableIntAdapter.toJson(writer, value_.sex)
        writer.name("age_group")
        nullableIntAdapter.toJson(writer, value_.ageGroup)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
