/*
 * Converts a JSON object to and from a Goal with Moshi's streaming reader and writer. The
 * constructor fetches one adapter per value type, and both directions reuse that adapter for every
 * key of that type. fromJson matches keys against a fixed Options table, holds each value in a
 * local and builds Goal only after the object closes. toJson writes all eight keys in one fixed
 * order.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class GoalJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<Goal>() {

        /**
         * Positions here are the branch numbers in fromJson (calculation_type is 3), so the key
         * list and the branches must change together.
         */
        private val options: JsonReader.Options =
                JsonReader.Options.of("term", "weight", "fat", "calculation_type", "updated_at",
                        "setting_source", "is_setting_week_calories", "is_fix_calorie")

        private val nullableStringAdapter: JsonAdapter<String?> =
                moshi.adapter(String::class.java, emptySet(), "term")
        /**
         * Shared by weight, fat and calculation_type; fromJson rejects a null it returns for any
         * of them.
         */
        private val stringAdapter: JsonAdapter<String> =
                moshi.adapter(String::class.java, emptySet(), "weight")
        private val nullableIntAdapter: JsonAdapter<Int?> =
                moshi.adapter(Int::class.javaObjectType, emptySet(), "settingSource")

        /**
         * Capacity 26 is the exact result length: 21 characters of GeneratedJsonAdapter(, 4 of
         * Goal and 1 closing parenthesis.
         */
        override fun toString(): String = buildString(26) {
                append("GeneratedJsonAdapter(").append("Goal").append(')')
        }

        /**
         * Keys may come in any order, and a repeated key keeps its last value. For term,
         * updated_at and the three Int keys, an absent key and a JSON null both end as null.
         */
        override fun fromJson(reader: JsonReader): Goal {
                reader.beginObject()
                var term: String? = null
                var weight: String? = null
                var fatRate: String? = null
                var calculationType: String? = null
                var updateAt: String? = null
                var settingSource: Int? = null
                var isSettingWeekCalories: Int? = null
                var isFixCalorie: Int? = null
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> term = nullableStringAdapter.fromJson(reader)
                                // A JSON null for a required key fails at once, naming the
                                // property and the JSON key, before the missing-key check below.
                                1 -> weight = stringAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("weight", "weight", reader)
                                2 -> fatRate = stringAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("fatRate", "fat", reader)
                                3 -> calculationType = stringAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("calculationType",
                                                "calculation_type", reader)
                                4 -> updateAt = nullableStringAdapter.fromJson(reader)
                                5 -> settingSource = nullableIntAdapter.fromJson(reader)
                                6 -> isSettingWeekCalories = nullableIntAdapter.fromJson(reader)
                                7 -> isFixCalorie = nullableIntAdapter.fromJson(reader)
                                -1 -> {
                                        // Unknown name, skip it.
                                        reader.skipName()
                                        // Skipping the whole value, nested objects and arrays
                                        // included, leaves the reader at the next key.
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                // Required keys are checked only after the whole object is read. Arguments are
                // evaluated top to bottom, so with weight and fat both absent the error names
                // weight.
                return Goal(
                        term = term,
                        weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
                        fatRate = fatRate ?: throw Util.missingProperty("fatRate", "fat", reader),
                        calculationType = calculationType
                                ?: throw Util.missingProperty("calculationType",
                                        "calculation_type", reader),
                        updateAt = updateAt,
                        settingSource = settingSource,
                        isSettingWeekCalories = isSettingWeekCalories,
                        isFixCalorie = isFixCalorie
                )
        }

        override fun toJson(writer: JsonWriter, value: Goal?) {
                // A null Goal is refused rather than written as JSON null; the message points to
                // nullSafe() for that case.
                if (value == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("term")
                nullableStringAdapter.toJson(writer, value.term)
                writer.name("weight")
                stringAdapter.toJson(writer, value.weight)
                writer.name("fat")
                stringAdapter.toJson(writer, value.fatRate)
                writer.name("calculation_type")
                stringAdapter.toJson(writer, value.calculationType)
                writer.name("updated_at")
                nullableStringAdapter.toJson(writer, value.updateAt)
                writer.name("setting_source")
                nullableIntAdapter.toJson(writer, value.settingSource)
                writer.name("is_setting_week_calories")
                nullableIntAdapter.toJson(writer, value.isSettingWeekCalories)
                writer.name("is_fix_calorie")
                nullableIntAdapter.toJson(writer, value.isFixCalorie)
                writer.endObject()
        }
}
