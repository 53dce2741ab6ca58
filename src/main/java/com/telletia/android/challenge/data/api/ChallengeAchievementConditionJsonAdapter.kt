/*
 * Converts ChallengeAchievementCondition to and from a JSON object with keys
 * achievement_condition_id, name and sort. fromJson collects each key into a local and builds the
 * object only after endObject, so every field must be present and non-null; toJson writes the same
 * three keys back in a fixed order.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengeAchievementConditionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeAchievementCondition>() {

    /**
     * Option positions map to the when branches in fromJson: 0 is achievement_condition_id, 1 is
     * name, 2 is sort, so reordering these keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("achievement_condition_id",
            "name", "sort")

    /**
     * Shared by both string properties, id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sort")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ChallengeAchievementCondition").append(')')
    }

    override fun fromJson(reader: JsonReader): ChallengeAchievementCondition {
        var id: String? = null
        var name: String? = null
        var sort: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value; an explicit JSON null throws
            // unexpectedNull right away, while an absent key only fails later through
            // missingProperty.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "achievement_condition_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChallengeAchievementCondition(
            id = id ?: throw Util.missingProperty("id", "achievement_condition_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader)
        )
    }

    /**
     * Null is rejected, so callers writing an optional value must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ChallengeAchievementCondition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("achievement_condition_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("sort")
        intAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }
}
