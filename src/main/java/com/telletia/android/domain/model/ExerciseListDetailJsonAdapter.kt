/*
 * Converts ExerciseListDetail to and from a JSON object with nine snake_case keys, using Moshi's
 * String and Int adapters for the values. fromJson gathers each recognised key into local
 * variables and then applies them to a fresh default ExerciseListDetail, so keys missing from the
 * input leave that object's defaults in place. String fields may be given as JSON null, but the
 * four integer fields reject null with an error. toJson writes all nine keys in a fixed order and
 * refuses a null value.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExerciseListDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExerciseListDetail>() {
    /**
     * The order of these keys fixes the indices that selectName returns and that the when branches
     * in fromJson match, so adding or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("calorie", "created_at",
            "deleted_at", "exercise_name", "id", "register_type", "sort_id", "updated_at",
            "user_id")

    /**
     * All five String? fields share this one adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "calorie")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * The capacity of 40 is the exact length of the label: 21 characters of prefix, 18 for the
     * class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ExerciseListDetail").append(')') }

    /**
     * The *_set flags tell a missing string key apart from one given as null: {"calorie": null}
     * sets calorie to null, while leaving calorie out keeps the ExerciseListDetail default.
     * Integer fields need no flag because null is rejected, so a null local can only mean the key
     * was absent.
     */
    override fun fromJson(reader: JsonReader): ExerciseListDetail {
        reader.beginObject()
        var calorie: String? = null
        var createdAt: String? = null
        var deletedAt: String? = null
        var exerciseName: String? = null
        var id: Int? = null
        var registerType: Int? = null
        var sortId: Int? = null
        var updatedAt: String? = null
        var userId: Int? = null
        var calorie_set = false
        var createdAt_set = false
        var deletedAt_set = false
        var exerciseName_set = false
        var updatedAt_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    calorie = nullableStringAdapter.fromJson(reader)
                    calorie_set = true
                }
                1 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    createdAt_set = true
                }
                2 -> {
                    deletedAt = nullableStringAdapter.fromJson(reader)
                    deletedAt_set = true
                }
                3 -> {
                    exerciseName = nullableStringAdapter.fromJson(reader)
                    exerciseName_set = true
                }
                4 -> {
                    // A JSON null for an integer key raises an error that names both the Kotlin
                    // property and the JSON key.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                5 -> {
                    registerType = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("registerType", "register_type", reader)
                }
                6 -> {
                    sortId = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("sortId", "sort_id", reader)
                }
                7 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    updatedAt_set = true
                }
                8 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "user_id", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra keys in the
                    // input do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the reader ends up just past this object for
        // whoever reads next.
        reader.endObject()
        // ExerciseListDetail needs a no-argument constructor and mutable properties. For {"id": 5,
        // "deleted_at": null}, id becomes 5 and deletedAt becomes null, while registerType, sortId
        // and userId keep their defaults through the elvis fallbacks.
        return ExerciseListDetail().apply {
            if (calorie_set) { this.calorie = calorie }
            if (createdAt_set) { this.createdAt = createdAt }
            if (deletedAt_set) { this.deletedAt = deletedAt }
            if (exerciseName_set) { this.exerciseName = exerciseName }
            this.id = id ?: this.id
            this.registerType = registerType ?: this.registerType
            this.sortId = sortId ?: this.sortId
            if (updatedAt_set) { this.updatedAt = updatedAt }
            this.userId = userId ?: this.userId
        }
    }

    /**
     * Every key is written even when its string value is null, in the same order as options. A
     * null value throws, so callers that write nullable values wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ExerciseListDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calorie")
        nullableStringAdapter.toJson(writer, value.calorie)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value.deletedAt)
        writer.name("exercise_name")
        nullableStringAdapter.toJson(writer, value.exerciseName)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("register_type")
        intAdapter.toJson(writer, value.registerType)
        writer.name("sort_id")
        intAdapter.toJson(writer, value.sortId)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
