/*
 * Converts between JSON and ChallengeTheme through Moshi. The keys challenge_theme_id, color,
 * icon_image_url, sort and challenge_menu_visibility are required; name, introduction, can_create
 * and the two nested lists are optional. fromJson holds each value in a nullable local and rejects
 * nulls as each key is read. It rejects absent keys after the object closes, then calls the
 * constructor. toJson writes the ten keys in the same order as the options list, renaming color to
 * teamColor, icon_image_url to imageUrl and achievement_options to options.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChallengeThemeJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeTheme>() {
  /**
   * selectName returns indices 0 to 9 in this order; "sort" is 3 and "achievement_options" is 9,
   * matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("challenge_theme_id", "color",
      "icon_image_url", "sort", "name", "introduction", "can_create",
      "challenge_menu_visibility", "achievement_conditions", "achievement_options")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Non-null Int adapter; sort is required, so a theme without it fails to parse instead of
   * defaulting to 0.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sort")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Non-null; how the JSON value maps to ChallengeMenuVisibility is up to the adapter Moshi has
   * for that type.
   */
  private val challengeMenuVisibilityAdapter: JsonAdapter<ChallengeMenuVisibility> =
      moshi.adapter(ChallengeMenuVisibility::class.java, emptySet(), "challengeMenuVisibility")

  /**
   * Each nested list stays null when its key is absent or null; its elements are read by the
   * adapter Moshi gives the element type.
   */
  private val nullableListOfChallengeAchievementConditionAdapter:
      JsonAdapter<List<ChallengeAchievementCondition>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChallengeAchievementCondition::class.java), emptySet(), "achievementConditions")

  private val nullableListOfChallengeOptionAdapter: JsonAdapter<List<ChallengeOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChallengeOption::class.java),
      emptySet(), "options")

  /**
   * 36 = 21 for "GeneratedJsonAdapter(" + 14 for "ChallengeTheme" + 1 for ")".
   */
  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("ChallengeTheme").append(')') }

  override fun fromJson(reader: JsonReader): ChallengeTheme {
    var id: String? = null
    var teamColor: String? = null
    var imageUrl: String? = null
    var sort: Int? = null
    var name: String? = null
    var introduction: String? = null
    var canCreate: String? = null
    var challengeMenuVisibility: ChallengeMenuVisibility? = null
    var achievementConditions: List<ChallengeAchievementCondition>? = null
    // This local shadows the options field, which is why the lookup below must say this.options;
    // without the qualifier a List<ChallengeOption>? would be passed to selectName and the code
    // would not compile.
    var options: List<ChallengeOption>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "challenge_theme_id", reader)
        1 -> teamColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamColor",
            "color", reader)
        2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "icon_image_url", reader)
        // A JSON null for sort fails here, while a missing sort fails only after endObject.
        3 -> sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort",
            reader)
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> introduction = nullableStringAdapter.fromJson(reader)
        6 -> canCreate = nullableStringAdapter.fromJson(reader)
        // A null menu visibility is rejected in the same way as id, color and icon_image_url.
        7 -> challengeMenuVisibility = challengeMenuVisibilityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("challengeMenuVisibility", "challenge_menu_visibility",
            reader)
        8 -> achievementConditions = nullableListOfChallengeAchievementConditionAdapter.fromJson(reader)
        // The key achievement_options fills the property options.
        9 -> options = nullableListOfChallengeOptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with every required key except sort completes the loop with sort still
    // null, then throws below a missing-property error naming sort.
    return ChallengeTheme(
        id = id ?: throw Util.missingProperty("id", "challenge_theme_id", reader),
        teamColor = teamColor ?: throw Util.missingProperty("teamColor", "color", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "icon_image_url", reader),
        sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
        name = name,
        introduction = introduction,
        canCreate = canCreate,
        challengeMenuVisibility = challengeMenuVisibility ?: throw
            Util.missingProperty("challengeMenuVisibility", "challenge_menu_visibility", reader),
        achievementConditions = achievementConditions,
        options = options
    )
  }

  override fun toJson(writer: JsonWriter, value: ChallengeTheme?) {
    // Writing a null ChallengeTheme requires wrapping this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("challenge_theme_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("color")
    stringAdapter.toJson(writer, value.teamColor)
    writer.name("icon_image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("sort")
    // sort is always written as a JSON number, since the property is a non-null Int.
    intAdapter.toJson(writer, value.sort)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("introduction")
    nullableStringAdapter.toJson(writer, value.introduction)
    writer.name("can_create")
    nullableStringAdapter.toJson(writer, value.canCreate)
    writer.name("challenge_menu_visibility")
    challengeMenuVisibilityAdapter.toJson(writer, value.challengeMenuVisibility)
    writer.name("achievement_conditions")
    // Null lists are written as JSON null, which the writer omits unless serializeNulls is
    // enabled.
    nullableListOfChallengeAchievementConditionAdapter.toJson(writer, value.achievementConditions)
    writer.name("achievement_options")
    nullableListOfChallengeOptionAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
