/*
 * Converts the AppMenuInfo settings object between JSON and Kotlin with Moshi, mapping snake_case
 * keys to ten properties that may all be null. The constructor looks up one adapter per value
 * type, and the int and String adapters are each shared by several properties. fromJson walks the
 * object key by key, matching names by their position in options, collects values in local
 * variables, and builds AppMenuInfo after the closing brace. toJson writes the same ten keys in a
 * fixed order and refuses a null AppMenuInfo.
 */
package com.telletia.android.infra.api.response

import com.telletia.android.domain.model.LeanMethod
import com.telletia.android.domain.model.PfcLookBack
import com.telletia.android.domain.model.WeekCalorieFreely
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppMenuInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AppMenuInfo>() {
    /**
     * The position of each name is the index that selectName returns, and the branches in fromJson
     * depend on it: "lean_method" is index 3, so it goes to leanMethodAdapter. Adding or
     * reordering a name means renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "has_bazooka_setting",
        "diet_goal",
        "has_week_calorie_freely_setting",
        "lean_method",
        "pfc_look_back",
        "week_calorie_freely",
        "fix_activity_level",
        "alert_message_of_fix_activity_level",
        "notice_badge",
        "mission_badge",
    )

    /**
     * This one adapter reads and writes all three integer properties: has_bazooka_setting,
     * has_week_calorie_freely_setting and fix_activity_level. The last argument is only a label
     * and does not tie the adapter to one property.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "hasBazookaSetting"
    )

    private val dietGoalWebInfoAdapter: JsonAdapter<DietGoalWebInfo?> =
        moshi.adapter(
            DietGoalWebInfo::class.java,
            emptySet(), "dietGoalWebInfo"
        )

    private val leanMethodAdapter: JsonAdapter<LeanMethod?> = moshi.adapter(
        LeanMethod::class.java,
        emptySet(), "leanMethod"
    )

    private val pfcLookBackAdapter: JsonAdapter<PfcLookBack?> = moshi.adapter(
        PfcLookBack::class.java,
        emptySet(), "pfcLookBack"
    )

    private val weekCalorieFreelyAdapter: JsonAdapter<WeekCalorieFreely?> =
        moshi.adapter(
            WeekCalorieFreely::class.java,
            emptySet(), "weekCalorieFreely"
        )

    /**
     * This adapter is likewise shared by the alert message, notice_badge and mission_badge.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "alertMessageOfFixActivityLevel"
    )

    override fun toString(): String {
        // The number only sets the StringBuilder's starting capacity. The returned text is always
        // "GeneratedJsonAdapter(AppMenuInfo)".
        return (33).run {
            StringBuilder(this)
        }.run {
            append("GeneratedJsonAdapter(").append("AppMenuInfo").append(')')
            toString()
        }
    }

    override fun fromJson(reader: JsonReader): AppMenuInfo {
        reader.beginObject()
        // None of these locals is checked before construction, so a missing key and a JSON null
        // give the same result: a null property.
        var hasBazookaSetting: Int? = null
        var dietGoalWebInfo: DietGoalWebInfo? = null
        var hasWeekCalorieFreelySetting: Int? = null
        var leanMethod: LeanMethod? = null
        var pfcLookBack: PfcLookBack? = null
        var weekCalorieFreely: WeekCalorieFreely? = null
        var fixActivityLevel: Int? = null
        var alertMessageOfFixActivityLevel: String? = null
        var noticeBadge: String? = null
        var missionBadge: String? = null

        // Keys may come in any order. If a key appears twice, the later value wins, because each
        // branch simply overwrites its local.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> hasBazookaSetting = this.intAdapter.fromJson(reader)
                1 -> dietGoalWebInfo = this.dietGoalWebInfoAdapter.fromJson(reader)
                2 -> hasWeekCalorieFreelySetting = this.intAdapter.fromJson(reader)
                3 -> leanMethod = this.leanMethodAdapter.fromJson(reader)
                4 -> pfcLookBack = this.pfcLookBackAdapter.fromJson(reader)
                5 -> weekCalorieFreely = this.weekCalorieFreelyAdapter.fromJson(reader)
                6 -> fixActivityLevel = this.intAdapter.fromJson(reader)
                7 -> alertMessageOfFixActivityLevel = this.stringAdapter.fromJson(reader)
                8 -> noticeBadge = this.stringAdapter.fromJson(reader)
                9 -> missionBadge = this.stringAdapter.fromJson(reader)
            }
        }
        // This consumes the closing brace, so the reader is left just after this object for
        // whoever called fromJson.
        reader.endObject()
        return AppMenuInfo(
            hasBazookaSetting,
            dietGoalWebInfo,
            hasWeekCalorieFreelySetting,
            leanMethod,
            pfcLookBack,
            weekCalorieFreely,
            fixActivityLevel,
            alertMessageOfFixActivityLevel,
            noticeBadge,
            missionBadge,
        )
    }

    /**
     * Every key is written even when its property is null, and the null is passed straight to the
     * property's adapter.
     */
    override fun toJson(writer: JsonWriter, value_: AppMenuInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("has_bazooka_setting")
        this.intAdapter.toJson(writer, value_.hasBazookaSetting)
        writer.name("diet_goal")
        this.dietGoalWebInfoAdapter.toJson(writer, value_.dietGoalWebInfo)
        writer.name("has_week_calorie_freely_setting")
        this.intAdapter.toJson(writer, value_.hasWeekCalorieFreelySetting)
        writer.name("lean_method")
        this.leanMethodAdapter.toJson(writer, value_.leanMethod)
        writer.name("pfc_look_back")
        this.pfcLookBackAdapter.toJson(writer, value_.pfcLookBack)
        writer.name("week_calorie_freely")
        this.weekCalorieFreelyAdapter.toJson(writer, value_.weekCalorieFreely)
        writer.name("fix_activity_level")
        this.intAdapter.toJson(writer, value_.fixActivityLevel)
        writer.name("alert_message_of_fix_activity_level")
        this.stringAdapter.toJson(writer, value_.alertMessageOfFixActivityLevel)
        writer.name("notice_badge")
        this.stringAdapter.toJson(writer, value_.noticeBadge)
        writer.name("mission_badge")
        this.stringAdapter.toJson(writer, value_.missionBadge)
        writer.endObject()
    }
}
