/*
 * Reads and writes PBPSetting as a JSON object with Moshi. fromJson matches each key against a
 * fixed options table and decodes its value with one shared nullable String adapter. It also
 * records which keys were seen, then builds a default PBPSetting and copies in only those fields.
 * toJson emits all six keys in a fixed order, and Moshi's writer leaves out null values unless
 * serializeNulls is on. Unknown keys are skipped, so extra fields do not fail parsing.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PBPSettingJsonAdapter(moshi: Moshi): JsonAdapter<PBPSetting>() {
    /**
     * Key order here defines the indices selectName returns, 0 for morning_end_time through 5 for
     * target_systolic_bloodpressure, matching the when branches below; reordering one without the
     * other puts values into the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("morning_end_time", "morning_start_time", "night_end_time", "night_start_time",
                    "target_diastolic_bloodpressure", "target_systolic_bloodpressure")

    /**
     * One nullable String adapter serves all six fields, so a JSON null decodes to null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "morningEndTime")

    override fun toString(): String {
        return "GeneratedJsonAdapter(PBPSetting)"
    }

    override fun fromJson(reader: JsonReader): PBPSetting {
        reader.beginObject()
        var morningEndTime: String? = null
        // Each _set flag separates a key that was present, even as an explicit null, from one that
        // was absent; for example, {"night_end_time": null} sets nightEndTime_set, while an absent
        // key leaves the property at its default.
        var morningEndTime_set = false
        var morningStartTime: String? = null
        var morningStartTime_set = false
        var nightEndTime: String? = null
        var nightEndTime_set = false
        var nightStartTime: String? = null
        var nightStartTime_set = false
        var targetDiastolicBloodPressure: String? = null
        var targetDiastolicBloodPressure_set = false
        var targetSystolicBloodPressure: String? = null
        var targetSystolicBloodPressure_set = false
        while (reader.hasNext()) {
            // selectName gives the matching index into options, or -1 when the name is not listed;
            // a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    morningEndTime = nullableStringAdapter.fromJson(reader)
                    morningEndTime_set = true
                }
                1 -> {
                    morningStartTime = nullableStringAdapter.fromJson(reader)
                    morningStartTime_set = true
                }
                2 -> {
                    nightEndTime = nullableStringAdapter.fromJson(reader)
                    nightEndTime_set = true
                }
                3 -> {
                    nightStartTime = nullableStringAdapter.fromJson(reader)
                    nightStartTime_set = true
                }
                4 -> {
                    targetDiastolicBloodPressure = nullableStringAdapter.fromJson(reader)
                    targetDiastolicBloodPressure_set = true
                }
                5 -> {
                    targetSystolicBloodPressure = nullableStringAdapter.fromJson(reader)
                    targetSystolicBloodPressure_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject, so a malformed document throws before any
        // instance is returned.
        val result = PBPSetting()
        if (morningEndTime_set) {
            result.morningEndTime = morningEndTime
        }
        if (morningStartTime_set) {
            result.morningStartTime = morningStartTime
        }
        if (nightEndTime_set) {
            result.nightEndTime = nightEndTime
        }
        if (nightStartTime_set) {
            result.nightStartTime = nightStartTime
        }
        if (targetDiastolicBloodPressure_set) {
            result.targetDiastolicBloodPressure = targetDiastolicBloodPressure
        }
        if (targetSystolicBloodPressure_set) {
            result.targetSystolicBloodPressure = targetSystolicBloodPressure
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PBPSetting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These key strings must stay equal to the options entries and the @Json names so that
        // output reads back through fromJson.
        writer.name("morning_end_time")
        nullableStringAdapter.toJson(writer, value_.morningEndTime)
        writer.name("morning_start_time")
        nullableStringAdapter.toJson(writer, value_.morningStartTime)
        writer.name("night_end_time")
        nullableStringAdapter.toJson(writer, value_.nightEndTime)
        writer.name("night_start_time")
        nullableStringAdapter.toJson(writer, value_.nightStartTime)
        writer.name("target_diastolic_bloodpressure")
        nullableStringAdapter.toJson(writer, value_.targetDiastolicBloodPressure)
        writer.name("target_systolic_bloodpressure")
        nullableStringAdapter.toJson(writer, value_.targetSystolicBloodPressure)
        writer.endObject()
    }
}
