/*
 * Converts a JSON object to and from a GoalSettingResponse with Moshi's streaming API, handing
 * each value to an adapter fetched once from the Moshi instance in the constructor. fromJson walks
 * the object's keys through a fixed Options table and keeps each decoded value in a local. It
 * builds the response after the object is closed and fails if a required value is absent. toJson
 * writes all eight keys back in a fixed order. Six keys are required and non-null; only goal and
 * week_calorie_freely may be absent or null.
 */
package com.telletia.android.infra.api.response

import com.telletia.android.domain.model.NutritionData
import com.telletia.android.domain.model.WeekCalorieFreely
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class GoalSettingResponseJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<GoalSettingResponse>() {

        /**
         * Positions in this table are the branch numbers in fromJson, from result at 0 to
         * week_calorie_freely at 7, so the table and the branches must change together.
         */
        private val options: JsonReader.Options =
                JsonReader.Options.of("result", "goal", "pfc_percentage_range",
                        "preset_pfc_percentage", "recommend_nutrition", "pfc_nutrition",
                        "custom_nutrition", "week_calorie_freely")

        private val stringAdapter: JsonAdapter<String> =
                moshi.adapter(String::class.java, emptySet(), "result")
        /**
         * Declared nullable so a JSON null under goal is stored as null rather than raising an
         * error.
         */
        private val nullableGoalAdapter: JsonAdapter<Goal?> =
                moshi.adapter(Goal::class.java, emptySet(), "goal")
        private val pfcPercentageRangeAdapter: JsonAdapter<PfcPercentageRange> =
                moshi.adapter(PfcPercentageRange::class.java, emptySet(), "pfcPercentageRange")
        private val pfcBalanceAdapter: JsonAdapter<PfcBalance> =
                moshi.adapter(PfcBalance::class.java, emptySet(), "presetPfcPercentage")
        /**
         * One adapter instance decodes recommend_nutrition, pfc_nutrition and custom_nutrition,
         * since all three hold NutritionData.
         */
        private val nutritionDataAdapter: JsonAdapter<NutritionData> =
                moshi.adapter(NutritionData::class.java, emptySet(), "recommendNutrition")
        private val nullableWeekCalorieFreelyAdapter: JsonAdapter<WeekCalorieFreely?> =
                moshi.adapter(WeekCalorieFreely::class.java, emptySet(), "weekCalorieFreely")

        /**
         * Capacity 41 equals 21 characters for GeneratedJsonAdapter(, 19 for GoalSettingResponse
         * and 1 for the closing parenthesis.
         */
        override fun toString(): String = buildString(41) {
                append("GeneratedJsonAdapter(").append("GoalSettingResponse").append(')')
        }

        /**
         * Each nested value is consumed whole by its own adapter, which leaves the reader at the
         * next key. A repeated key overwrites the earlier value.
         */
        override fun fromJson(reader: JsonReader): GoalSettingResponse {
                reader.beginObject()
                var result: String? = null
                var goal: Goal? = null
                var pfcPercentageRange: PfcPercentageRange? = null
                var presetPfcPercentage: PfcBalance? = null
                var recommendNutrition: NutritionData? = null
                var pfcNutrition: NutritionData? = null
                var customNutrition: NutritionData? = null
                var weekCalorieFreely: WeekCalorieFreely? = null
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> result = stringAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("result", "result", reader)
                                1 -> goal = nullableGoalAdapter.fromJson(reader)
                                // This throw catches an explicit JSON null right away; a key that
                                // never appears is reported only after endObject.
                                2 -> pfcPercentageRange = pfcPercentageRangeAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("pfcPercentageRange",
                                                "pfc_percentage_range", reader)
                                3 -> presetPfcPercentage = pfcBalanceAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("presetPfcPercentage",
                                                "preset_pfc_percentage", reader)
                                4 -> recommendNutrition = nutritionDataAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("recommendNutrition",
                                                "recommend_nutrition", reader)
                                5 -> pfcNutrition = nutritionDataAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("pfcNutrition", "pfc_nutrition",
                                                reader)
                                6 -> customNutrition = nutritionDataAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("customNutrition",
                                                "custom_nutrition", reader)
                                // Like goal, week_calorie_freely ends as null whether it is absent
                                // or JSON null.
                                7 -> weekCalorieFreely =
                                        nullableWeekCalorieFreelyAdapter.fromJson(reader)
                                -1 -> {
                                        // Unknown name, skip it.
                                        reader.skipName()
                                        // Extra keys are discarded together with any nested
                                        // content, so they do not cause a failure.
                                        reader.skipValue()
                                }
                        }
                }
                // The object is closed before required keys are checked, so malformed JSON later
                // in the object is reported ahead of a missing key.
                reader.endObject()
                // Named arguments are evaluated in written order, so with result and
                // custom_nutrition both absent the error reports result.
                return GoalSettingResponse(
                        result = result ?: throw Util.missingProperty("result", "result", reader),
                        goal = goal,
                        pfcPercentageRange = pfcPercentageRange
                                ?: throw Util.missingProperty("pfcPercentageRange",
                                        "pfc_percentage_range", reader),
                        presetPfcPercentage = presetPfcPercentage
                                ?: throw Util.missingProperty("presetPfcPercentage",
                                        "preset_pfc_percentage", reader),
                        recommendNutrition = recommendNutrition
                                ?: throw Util.missingProperty("recommendNutrition",
                                        "recommend_nutrition", reader),
                        pfcNutrition = pfcNutrition
                                ?: throw Util.missingProperty("pfcNutrition", "pfc_nutrition",
                                        reader),
                        customNutrition = customNutrition
                                ?: throw Util.missingProperty("customNutrition", "custom_nutrition",
                                        reader),
                        weekCalorieFreely = weekCalorieFreely
                )
        }

        /**
         * Throws on a null response; wrapping this adapter with nullSafe() is how a null is
         * written as JSON null.
         */
        override fun toJson(writer: JsonWriter, value: GoalSettingResponse?) {
                if (value == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("result")
                stringAdapter.toJson(writer, value.result)
                writer.name("goal")
                // Unlike the six required values, goal and week_calorie_freely may be null here
                // and are passed to their adapters unchanged.
                nullableGoalAdapter.toJson(writer, value.goal)
                writer.name("pfc_percentage_range")
                pfcPercentageRangeAdapter.toJson(writer, value.pfcPercentageRange)
                writer.name("preset_pfc_percentage")
                pfcBalanceAdapter.toJson(writer, value.presetPfcPercentage)
                writer.name("recommend_nutrition")
                nutritionDataAdapter.toJson(writer, value.recommendNutrition)
                writer.name("pfc_nutrition")
                nutritionDataAdapter.toJson(writer, value.pfcNutrition)
                writer.name("custom_nutrition")
                nutritionDataAdapter.toJson(writer, value.customNutrition)
                writer.name("week_calorie_freely")
                nullableWeekCalorieFreelyAdapter.toJson(writer, value.weekCalorieFreely)
                writer.endObject()
        }
}
