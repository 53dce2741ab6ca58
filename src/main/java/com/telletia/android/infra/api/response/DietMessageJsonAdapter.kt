/*
 * Maps DietMessage to and from JSON with Moshi, where result and message are required strings and
 * the other four keys are optional. fromJson reads the fields in any order into nullable locals.
 * Each required field is checked twice: once when its value is read and once after the object
 * ends. toJson writes all six keys in a fixed order and hands preset_goal to Moshi's adapter for
 * DietGoal.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DietMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DietMessage>() {
    /**
     * The index order of these six names drives the numbered branches in fromJson, so inserting a
     * name in the middle shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "message",
            "recommended_term", "goal_id", "preset_goal", "ac_energy_percentage")
    /**
     * Only result and message use this adapter, and fromJson treats a null from it as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "result")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "recommendedTerm")
    private val nullableDietGoalAdapter: JsonAdapter<DietGoal?> = moshi.adapter(DietGoal::class.java,
            setOf(), "presetGoal")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DietMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): DietMessage {
        reader.beginObject()
        var result: String? = null
        var message: String? = null
        var recommendedTerm: String? = null
        var goalId: String? = null
        var presetGoal: DietGoal? = null
        var acEnergyPercentage: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for result fails at once through unexpectedNull,
                    // without waiting for the check made after the object ends.
                    result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                            "result", reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                }
                2 -> recommendedTerm = nullableStringAdapter.fromJson(reader)
                3 -> goalId = nullableStringAdapter.fromJson(reader)
                4 -> presetGoal = nullableDietGoalAdapter.fromJson(reader)
                5 -> acEnergyPercentage = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DietMessage(
                result = result ?: throw Util.missingProperty("result", "result", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                recommendedTerm = recommendedTerm, 
                goalId = goalId, 
                presetGoal = presetGoal, 
                acEnergyPercentage = acEnergyPercentage
        )
    }

    /**
     * The two required fields are written without a null check of their own, because their
     * properties are non-null.
     */
    override fun toJson(writer: JsonWriter, value_: DietMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("recommended_term")
        nullableStringAdapter.toJson(writer, value_.recommendedTerm)
        writer.name("goal_id")
        nullableStringAdapter.toJson(writer, value_.goalId)
        writer.name("preset_goal")
        nullableDietGoalAdapter.toJson(writer, value_.presetGoal)
        writer.name("ac_energy_percentage")
        nullableStringAdapter.toJson(writer, value_.acEnergyPercentage)
        writer.endObject()
    }
}
