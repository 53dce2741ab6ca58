/*
 * Reads and writes an ExerciseHistories as a JSON object of twenty-three keys: twenty-two nullable
 * strings, plus the "exercise" key, whose object value is handed to the ExerciseHistoriesChild
 * adapter obtained from Moshi. fromJson matches each key by index against the options table and
 * keeps each value and a seen-flag in locals. It then builds the result with the no-argument
 * constructor and assigns only the properties whose keys appeared. toJson writes all twenty-three
 * keys in options order. Because of the nesting, a bad value inside "exercise" makes the whole
 * read fail.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExerciseHistoriesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExerciseHistories>() {
    /**
     * This order fixes each key's index. "exercise" is 10, so branch 10 calls the child adapter,
     * and "exercise_history_manual_id" is 16, which fills exercisehistoryManualId. Inserting a key
     * shifts every later index, and the when branches in fromJson must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("calorie",
            "calorie_consumption", "calorie_per_unit", "category_name", "created_at", "deleted_at",
            "exercise_count", "exercise_date", "exercise_external", "exercise_external_id",
            "exercise", "exercise_history_manual", "exercise_hour", "exercise_id", "exercise_name",
            "exercise_set_count", "exercise_history_manual_id", "formated_hour", "id",
            "register_type", "step", "updated_at", "user_id")

    /**
     * Shared by the twenty-two string properties. A JSON null reads as null and a number reads as
     * its text, so "calorie": 120.5 gives "120.5". A value that is an object or array makes the
     * read throw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "calorie")

    /**
     * This adapter is looked up once, when ExerciseHistoriesJsonAdapter is constructed, so a
     * failed lookup shows up then rather than on the first read. It is used for the "exercise" key
     * in both directions.
     */
    private val nullableExerciseHistoriesChildAdapter: JsonAdapter<ExerciseHistoriesChild?> =
            moshi.adapter(ExerciseHistoriesChild::class.java, emptySet(),
            "exerciseHistoriesChild")

    /**
     * The capacity of 39 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 17
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ExerciseHistories").append(')') }

    /**
     * Keys may come in any order, and a repeated key keeps its last value. Keys not in options are
     * skipped together with their whole value.
     */
    override fun fromJson(reader: JsonReader): ExerciseHistories {
        var calorie: String? = null
        var calorieConsumption: String? = null
        var caloriePerUnit: String? = null
        var categoryName: String? = null
        var createdAt: String? = null
        var deletedAt: String? = null
        var exerciseCount: String? = null
        var exerciseDate: String? = null
        var exerciseExternal: String? = null
        var exerciseExternalId: String? = null
        // Unlike the other locals, this one holds a whole nested object. When "exercise" is
        // present, the child adapter consumes its entire value before the loop reads the next key.
        var exerciseHistoriesChild: ExerciseHistoriesChild? = null
        var exerciseHistoryManual: String? = null
        var exerciseHour: String? = null
        var exerciseId: String? = null
        var exerciseName: String? = null
        var exerciseSetCount: String? = null
        var exercisehistoryManualId: String? = null
        var formatedHour: String? = null
        var id: String? = null
        var registerType: String? = null
        var step: String? = null
        var updatedAt: String? = null
        var userId: String? = null
        // The flags tell an absent key apart from an explicit null. For example, {"exercise":
        // null} sets exerciseHistoriesChild_set and later assigns null, replacing whatever the
        // constructor put there, while omitting "exercise" leaves that value untouched.
        var calorie_set = false
        var calorieConsumption_set = false
        var caloriePerUnit_set = false
        var categoryName_set = false
        var createdAt_set = false
        var deletedAt_set = false
        var exerciseCount_set = false
        var exerciseDate_set = false
        var exerciseExternal_set = false
        var exerciseExternalId_set = false
        var exerciseHistoriesChild_set = false
        var exerciseHistoryManual_set = false
        var exerciseHour_set = false
        var exerciseId_set = false
        var exerciseName_set = false
        var exerciseSetCount_set = false
        var exercisehistoryManualId_set = false
        var formatedHour_set = false
        var id_set = false
        var registerType_set = false
        var step_set = false
        var updatedAt_set = false
        var userId_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only on a match. It returns -1 without consuming it,
            // which is why the -1 branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    calorie = nullableStringAdapter.fromJson(reader)
                    calorie_set = true
                }
                1 -> {
                    calorieConsumption = nullableStringAdapter.fromJson(reader)
                    calorieConsumption_set = true
                }
                2 -> {
                    caloriePerUnit = nullableStringAdapter.fromJson(reader)
                    caloriePerUnit_set = true
                }
                3 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                    categoryName_set = true
                }
                4 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    createdAt_set = true
                }
                5 -> {
                    deletedAt = nullableStringAdapter.fromJson(reader)
                    deletedAt_set = true
                }
                6 -> {
                    exerciseCount = nullableStringAdapter.fromJson(reader)
                    exerciseCount_set = true
                }
                7 -> {
                    exerciseDate = nullableStringAdapter.fromJson(reader)
                    exerciseDate_set = true
                }
                8 -> {
                    exerciseExternal = nullableStringAdapter.fromJson(reader)
                    exerciseExternal_set = true
                }
                9 -> {
                    exerciseExternalId = nullableStringAdapter.fromJson(reader)
                    exerciseExternalId_set = true
                }
                10 -> {
                    // The reader is positioned at the nested value. The child adapter matches that
                    // object's keys against its own options table and skips unknown keys there, so
                    // they never reach this loop.
                    exerciseHistoriesChild = nullableExerciseHistoriesChildAdapter.fromJson(reader)
                    exerciseHistoriesChild_set = true
                }
                11 -> {
                    exerciseHistoryManual = nullableStringAdapter.fromJson(reader)
                    exerciseHistoryManual_set = true
                }
                12 -> {
                    exerciseHour = nullableStringAdapter.fromJson(reader)
                    exerciseHour_set = true
                }
                13 -> {
                    exerciseId = nullableStringAdapter.fromJson(reader)
                    exerciseId_set = true
                }
                14 -> {
                    exerciseName = nullableStringAdapter.fromJson(reader)
                    exerciseName_set = true
                }
                15 -> {
                    exerciseSetCount = nullableStringAdapter.fromJson(reader)
                    exerciseSetCount_set = true
                }
                16 -> {
                    exercisehistoryManualId = nullableStringAdapter.fromJson(reader)
                    exercisehistoryManualId_set = true
                }
                17 -> {
                    formatedHour = nullableStringAdapter.fromJson(reader)
                    formatedHour_set = true
                }
                18 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    id_set = true
                }
                19 -> {
                    registerType = nullableStringAdapter.fromJson(reader)
                    registerType_set = true
                }
                20 -> {
                    step = nullableStringAdapter.fromJson(reader)
                    step_set = true
                }
                21 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    updatedAt_set = true
                }
                22 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userId_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject succeeds. A read that fails partway never
        // returns a partly filled ExerciseHistories.
        val result = ExerciseHistories()
        if (calorie_set) {
            result.calorie = calorie
        }
        if (calorieConsumption_set) {
            result.calorieConsumption = calorieConsumption
        }
        if (caloriePerUnit_set) {
            result.caloriePerUnit = caloriePerUnit
        }
        if (categoryName_set) {
            result.categoryName = categoryName
        }
        if (createdAt_set) {
            result.createdAt = createdAt
        }
        if (deletedAt_set) {
            result.deletedAt = deletedAt
        }
        if (exerciseCount_set) {
            result.exerciseCount = exerciseCount
        }
        if (exerciseDate_set) {
            result.exerciseDate = exerciseDate
        }
        if (exerciseExternal_set) {
            result.exerciseExternal = exerciseExternal
        }
        if (exerciseExternalId_set) {
            // The JSON key "exercise_external_id" lands in the property exerciseExternal_Id.
            // toJson reads from that same property, so a value read in is written back under the
            // same key.
            result.exerciseExternal_Id = exerciseExternalId
        }
        if (exerciseHistoriesChild_set) {
            result.exerciseHistoriesChild = exerciseHistoriesChild
        }
        if (exerciseHistoryManual_set) {
            result.exerciseHistoryManual = exerciseHistoryManual
        }
        if (exerciseHour_set) {
            result.exerciseHour = exerciseHour
        }
        if (exerciseId_set) {
            result.exerciseId = exerciseId
        }
        if (exerciseName_set) {
            result.exerciseName = exerciseName
        }
        if (exerciseSetCount_set) {
            result.exerciseSetCount = exerciseSetCount
        }
        if (exercisehistoryManualId_set) {
            result.exercisehistoryManualId = exercisehistoryManualId
        }
        if (formatedHour_set) {
            result.formatedHour = formatedHour
        }
        if (id_set) {
            result.id = id
        }
        if (registerType_set) {
            result.registerType = registerType
        }
        if (step_set) {
            result.step = step
        }
        if (updatedAt_set) {
            result.updatedAt = updatedAt
        }
        if (userId_set) {
            result.userId = userId
        }
        return result
    }

    /**
     * Throws instead of writing a JSON null. A caller that may pass null needs the nullSafe()
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: ExerciseHistories?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twenty-three keys are written in options order, whether their values are null or
        // not. The writer's serializeNulls setting decides whether nulls appear or are dropped,
        // and a dropped null reads back as the constructor default.
        writer.beginObject()
        writer.name("calorie")
        nullableStringAdapter.toJson(writer, value_.calorie)
        writer.name("calorie_consumption")
        nullableStringAdapter.toJson(writer, value_.calorieConsumption)
        writer.name("calorie_per_unit")
        nullableStringAdapter.toJson(writer, value_.caloriePerUnit)
        writer.name("category_name")
        nullableStringAdapter.toJson(writer, value_.categoryName)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value_.deletedAt)
        writer.name("exercise_count")
        nullableStringAdapter.toJson(writer, value_.exerciseCount)
        writer.name("exercise_date")
        nullableStringAdapter.toJson(writer, value_.exerciseDate)
        writer.name("exercise_external")
        nullableStringAdapter.toJson(writer, value_.exerciseExternal)
        writer.name("exercise_external_id")
        nullableStringAdapter.toJson(writer, value_.exerciseExternal_Id)
        writer.name("exercise")
        // The nested object is written by the child adapter under "exercise", the same key that
        // index 10 maps back to exerciseHistoriesChild on read.
        nullableExerciseHistoriesChildAdapter.toJson(writer, value_.exerciseHistoriesChild)
        writer.name("exercise_history_manual")
        nullableStringAdapter.toJson(writer, value_.exerciseHistoryManual)
        writer.name("exercise_hour")
        nullableStringAdapter.toJson(writer, value_.exerciseHour)
        writer.name("exercise_id")
        nullableStringAdapter.toJson(writer, value_.exerciseId)
        writer.name("exercise_name")
        nullableStringAdapter.toJson(writer, value_.exerciseName)
        writer.name("exercise_set_count")
        nullableStringAdapter.toJson(writer, value_.exerciseSetCount)
        writer.name("exercise_history_manual_id")
        nullableStringAdapter.toJson(writer, value_.exercisehistoryManualId)
        writer.name("formated_hour")
        nullableStringAdapter.toJson(writer, value_.formatedHour)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("register_type")
        nullableStringAdapter.toJson(writer, value_.registerType)
        writer.name("step")
        nullableStringAdapter.toJson(writer, value_.step)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
