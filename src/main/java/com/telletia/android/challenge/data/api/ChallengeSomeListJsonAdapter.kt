/*
 * Converts between a JSON object with the keys result, tutorial_team_id, joined_teams and
 * recommended_teams and a ChallengeSomeList. result and joined_teams are required and non-null.
 * tutorial_team_id and recommended_teams may be null or missing. Both team lists use the
 * ChallengeTeam adapter that Moshi supplies for a List type, wrapped once as required and once as
 * nullable. fromJson reads the keys in any order and skips unknown ones; toJson writes all four
 * keys in table order.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChallengeSomeListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeSomeList>() {
    /**
     * Positions 0 to 3 here are the selectName results that fromJson branches on, so reordering
     * the keys without reordering the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result",
        "tutorial_team_id", "joined_teams", "recommended_teams")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "result")

    /**
     * This adapter returns null for a JSON null instead of failing, and only tutorial_team_id uses
     * it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "tutorialTeamId")

    /**
     * Used for joined_teams, where a JSON null becomes an unexpectedNull error.
     */
    private val listOfChallengeTeamAdapter: JsonAdapter<List<ChallengeTeam>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChallengeTeam::class.java),
            emptySet(), "joins")

    /**
     * This has the same list type as above, but recommended_teams may legitimately be null, so the
     * result is kept as-is.
     */
    private val nullableListOfChallengeTeamAdapter: JsonAdapter<List<ChallengeTeam>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChallengeTeam::class.java),
            emptySet(), "recommends")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChallengeSomeList").append(')')
    }

    /**
     * Fields start as null to mark keys not yet seen. Optional fields simply stay null when
     * absent, and only required ones are checked after the loop.
     */
    override fun fromJson(reader: JsonReader): ChallengeSomeList {
        reader.beginObject()
        var result: String? = null
        var tutorialTeamId: String? = null
        var joins: List<ChallengeTeam>? = null
        var recommends: List<ChallengeTeam>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                1 -> tutorialTeamId = nullableStringAdapter.fromJson(reader)
                // {"joined_teams":null} fails here, while {"joined_teams":[]} gives an empty list.
                2 -> joins = listOfChallengeTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joins", "joined_teams", reader)
                // Both an explicit null and a missing recommended_teams leave recommends null.
                3 -> recommends = nullableListOfChallengeTeamAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only result and joins are checked; {"result":"ok"} throws missingProperty for joins.
        return ChallengeSomeList(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            tutorialTeamId = tutorialTeamId,
            joins = joins ?: throw Util.missingProperty("joins", "joined_teams", reader),
            recommends = recommends
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ChallengeSomeList?
    ) {
        // Null input is rejected; use nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.name("tutorial_team_id")
        nullableStringAdapter.toJson(writer, value_.tutorialTeamId)
        writer.name("joined_teams")
        listOfChallengeTeamAdapter.toJson(writer, value_.joins)
        writer.name("recommended_teams")
        // A null recommends is passed to the nullable adapter rather than rejected.
        nullableListOfChallengeTeamAdapter.toJson(writer, value_.recommends)
        writer.endObject()
    }
}
