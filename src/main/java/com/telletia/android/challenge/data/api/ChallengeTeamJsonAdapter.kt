/*
 * Converts between JSON and ChallengeTeam with Moshi, renaming twenty snake_case keys to
 * properties, such as challenge_team_id to id, introduction to description and days_since_created
 * to daysAge. fromJson keeps each field in a nullable local while scanning keys in any order and
 * skips unknown ones. It builds the object after endObject. Only name and introduction are
 * mandatory; every other field stays null when absent or null. toJson writes all twenty keys in
 * one fixed order through the same four delegate adapters.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChallengeTeamJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeTeam>() {
  /**
   * Position here is the index selectName returns, so these twenty names must stay aligned with
   * cases 0 to 19 in fromJson. For example, "days_since_created" is 13 and fills daysAge.
   * Inserting a name without renumbering the branches would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "error_message",
      "challenge_team_id", "challenge_theme_id", "achievement_condition_id",
      "achievement_option_id", "name", "introduction", "enabled_auto_leave",
      "challenge_condition_name", "is_auto_leaved", "joined_at", "unread_count",
      "days_since_created", "owner_user_id", "members", "theme_name", "option_image_url", "color",
      "icon_image_url")

  /**
   * One instance serves every optional string key, not only result; a JSON null gives a null
   * property rather than an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "result")

  /**
   * Non-null adapter used only for name and introduction; the caller turns their nulls into
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Uses the boxed Integer type so is_auto_leaved, unread_count and days_since_created can be JSON
   * null or absent.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "autoLeaved")

  /**
   * Each element goes through the adapter Moshi supplies for ChallengeMember; a null or missing
   * members key leaves the list null, not empty.
   */
  private val nullableListOfChallengeMemberAdapter: JsonAdapter<List<ChallengeMember>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChallengeMember::class.java),
      emptySet(), "members")

  /**
   * 35 = 21 characters of "GeneratedJsonAdapter(" + 13 of "ChallengeTeam" + 1 for ")".
   */
  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("ChallengeTeam").append(')') }

  override fun fromJson(reader: JsonReader): ChallengeTeam {
    var result: String? = null
    var errorMessage: String? = null
    var id: String? = null
    var themeId: String? = null
    var themeConditionId: String? = null
    var themeOptionId: String? = null
    var name: String? = null
    var description: String? = null
    var enabledAutoLeave: String? = null
    var conditionName: String? = null
    var autoLeaved: Int? = null
    var joinedAt: String? = null
    var unreadCount: Int? = null
    var daysAge: Int? = null
    var ownerUserId: String? = null
    var members: List<ChallengeMember>? = null
    var themeName: String? = null
    var optionImageUrl: String? = null
    var color: String? = null
    var iconImageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the key is not in options; any other value is the index of the matched name.
      when (reader.selectName(options)) {
        0 -> result = nullableStringAdapter.fromJson(reader)
        1 -> errorMessage = nullableStringAdapter.fromJson(reader)
        // Unlike in ChallengeStartResponseJsonAdapter, challenge_team_id is optional here, so a
        // team without an id still parses.
        2 -> id = nullableStringAdapter.fromJson(reader)
        3 -> themeId = nullableStringAdapter.fromJson(reader)
        4 -> themeConditionId = nullableStringAdapter.fromJson(reader)
        5 -> themeOptionId = nullableStringAdapter.fromJson(reader)
        6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // The JSON key introduction fills the property description, and the error names both
        // spellings.
        7 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "description", "introduction", reader)
        8 -> enabledAutoLeave = nullableStringAdapter.fromJson(reader)
        9 -> conditionName = nullableStringAdapter.fromJson(reader)
        // is_auto_leaved goes through the integer adapter, so autoLeaved holds a number, while
        // enabled_auto_leave above is kept as a string.
        10 -> autoLeaved = nullableIntAdapter.fromJson(reader)
        11 -> joinedAt = nullableStringAdapter.fromJson(reader)
        12 -> unreadCount = nullableIntAdapter.fromJson(reader)
        13 -> daysAge = nullableIntAdapter.fromJson(reader)
        14 -> ownerUserId = nullableStringAdapter.fromJson(reader)
        15 -> members = nullableListOfChallengeMemberAdapter.fromJson(reader)
        16 -> themeName = nullableStringAdapter.fromJson(reader)
        17 -> optionImageUrl = nullableStringAdapter.fromJson(reader)
        18 -> color = nullableStringAdapter.fromJson(reader)
        19 -> iconImageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only after the object is closed, so an absent name or
    // introduction is found once every key has been seen, whatever their order.
    reader.endObject()
    return ChallengeTeam(
        result = result,
        errorMessage = errorMessage,
        id = id,
        themeId = themeId,
        themeConditionId = themeConditionId,
        themeOptionId = themeOptionId,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description ?: throw Util.missingProperty("description", "introduction",
            reader),
        enabledAutoLeave = enabledAutoLeave,
        conditionName = conditionName,
        autoLeaved = autoLeaved,
        joinedAt = joinedAt,
        unreadCount = unreadCount,
        daysAge = daysAge,
        ownerUserId = ownerUserId,
        members = members,
        themeName = themeName,
        optionImageUrl = optionImageUrl,
        color = color,
        iconImageUrl = iconImageUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: ChallengeTeam?) {
    // The nullable parameter comes from the JsonAdapter signature; writing a null ChallengeTeam
    // needs the nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableStringAdapter.toJson(writer, value.result)
    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value.errorMessage)
    writer.name("challenge_team_id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("challenge_theme_id")
    nullableStringAdapter.toJson(writer, value.themeId)
    writer.name("achievement_condition_id")
    nullableStringAdapter.toJson(writer, value.themeConditionId)
    writer.name("achievement_option_id")
    nullableStringAdapter.toJson(writer, value.themeOptionId)
    writer.name("name")
    // name and description are non-null, so these two keys always carry strings. The nullable
    // fields may write JSON null, which the writer drops unless serializeNulls is on.
    stringAdapter.toJson(writer, value.name)
    writer.name("introduction")
    stringAdapter.toJson(writer, value.description)
    writer.name("enabled_auto_leave")
    nullableStringAdapter.toJson(writer, value.enabledAutoLeave)
    writer.name("challenge_condition_name")
    nullableStringAdapter.toJson(writer, value.conditionName)
    writer.name("is_auto_leaved")
    nullableIntAdapter.toJson(writer, value.autoLeaved)
    writer.name("joined_at")
    nullableStringAdapter.toJson(writer, value.joinedAt)
    writer.name("unread_count")
    nullableIntAdapter.toJson(writer, value.unreadCount)
    writer.name("days_since_created")
    nullableIntAdapter.toJson(writer, value.daysAge)
    writer.name("owner_user_id")
    nullableStringAdapter.toJson(writer, value.ownerUserId)
    writer.name("members")
    // Each ChallengeMember is written by its own Moshi adapter, in list order.
    nullableListOfChallengeMemberAdapter.toJson(writer, value.members)
    writer.name("theme_name")
    nullableStringAdapter.toJson(writer, value.themeName)
    writer.name("option_image_url")
    nullableStringAdapter.toJson(writer, value.optionImageUrl)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.name("icon_image_url")
    nullableStringAdapter.toJson(writer, value.iconImageUrl)
    writer.endObject()
  }
}
