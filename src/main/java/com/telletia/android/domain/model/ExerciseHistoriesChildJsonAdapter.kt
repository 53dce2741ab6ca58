/*
 * Reads and writes an ExerciseHistoriesChild as a flat JSON object of fourteen snake_case keys,
 * each value handled as a nullable string. fromJson walks the object once and matches each key to
 * an index in the options table. It keeps each value in a local, along with a flag saying the key
 * was seen. It then builds the object with its no-argument constructor and assigns only the
 * flagged properties. toJson writes the same fourteen keys, in the same order, from the object's
 * properties.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExerciseHistoriesChildJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExerciseHistoriesChild>() {
    /**
     * A name's position in this list is the index that selectName returns, so the when branches in
     * fromJson must follow this exact order. Adding a key means appending it here and adding a
     * branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count_per_set",
            "created_at", "deleted_at", "exercise_category_id", "id", "mets", "name", "num",
            "recommended_set_count", "second_per_set", "small_category_name", "unit", "updated_at",
            "youtube_video_id")

    /**
     * One adapter instance serves all fourteen properties. A JSON null reads as null, and a number
     * token reads as its text, so "count_per_set": 3 gives "3".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "countPerSet")

    /**
     * The capacity of 44 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 22 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ExerciseHistoriesChild").append(')') }

    /**
     * Keys may arrive in any order. A key repeated in the input overwrites its earlier value, so
     * the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): ExerciseHistoriesChild {
        var countPerSet: String? = null
        var createdAt: String? = null
        var deletedAt: String? = null
        var exerciseCategoryId: String? = null
        var id: String? = null
        var mets: String? = null
        var name: String? = null
        var num: String? = null
        var recommendedSetCount: String? = null
        var secondPerSet: String? = null
        var smallCategoryName: String? = null
        var unit: String? = null
        var updatedAt: String? = null
        var youtubeVideoId: String? = null
        // The _set flags tell an absent key apart from an explicit JSON null. For example, {"id":
        // null} sets id_set and later assigns null, while {} leaves id at whatever the constructor
        // gave it.
        var countPerSet_set = false
        var createdAt_set = false
        var deletedAt_set = false
        var exerciseCategoryId_set = false
        var id_set = false
        var mets_set = false
        var name_set = false
        var num_set = false
        var recommendedSetCount_set = false
        var secondPerSet_set = false
        var smallCategoryName_set = false
        var unit_set = false
        var updatedAt_set = false
        var youtubeVideoId_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches. On -1 it leaves the name unread,
            // which is why that branch calls skipName before skipValue; skipValue then drops the
            // whole value, including any nested object or array.
            when (reader.selectName(options)) {
                0 -> {
                    countPerSet = nullableStringAdapter.fromJson(reader)
                    countPerSet_set = true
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
                    exerciseCategoryId = nullableStringAdapter.fromJson(reader)
                    exerciseCategoryId_set = true
                }
                4 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    id_set = true
                }
                5 -> {
                    mets = nullableStringAdapter.fromJson(reader)
                    mets_set = true
                }
                6 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    name_set = true
                }
                7 -> {
                    num = nullableStringAdapter.fromJson(reader)
                    num_set = true
                }
                8 -> {
                    recommendedSetCount = nullableStringAdapter.fromJson(reader)
                    recommendedSetCount_set = true
                }
                9 -> {
                    secondPerSet = nullableStringAdapter.fromJson(reader)
                    secondPerSet_set = true
                }
                10 -> {
                    smallCategoryName = nullableStringAdapter.fromJson(reader)
                    smallCategoryName_set = true
                }
                11 -> {
                    unit = nullableStringAdapter.fromJson(reader)
                    unit_set = true
                }
                12 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    updatedAt_set = true
                }
                13 -> {
                    youtubeVideoId = nullableStringAdapter.fromJson(reader)
                    youtubeVideoId_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is built only after its closing brace is read. If the read fails partway, no
        // partly filled result is returned.
        reader.endObject()
        // Properties whose keys were absent keep their constructor defaults, because their setters
        // are never called.
        val result = ExerciseHistoriesChild()
        if (countPerSet_set) {
            result.countPerSet = countPerSet
        }
        if (createdAt_set) {
            result.createdAt = createdAt
        }
        if (deletedAt_set) {
            result.deletedAt = deletedAt
        }
        if (exerciseCategoryId_set) {
            result.exerciseCategoryId = exerciseCategoryId
        }
        if (id_set) {
            result.id = id
        }
        if (mets_set) {
            result.mets = mets
        }
        if (name_set) {
            result.name = name
        }
        if (num_set) {
            result.num = num
        }
        if (recommendedSetCount_set) {
            result.recommendedSetCount = recommendedSetCount
        }
        if (secondPerSet_set) {
            result.secondPerSet = secondPerSet
        }
        if (smallCategoryName_set) {
            result.smallCategoryName = smallCategoryName
        }
        if (unit_set) {
            result.unit = unit
        }
        if (updatedAt_set) {
            result.updatedAt = updatedAt
        }
        if (youtubeVideoId_set) {
            result.youtubeVideoId = youtubeVideoId
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ExerciseHistoriesChild?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null or not. Whether a null one appears as "key": null or is
        // dropped depends on the writer's serializeNulls setting. A dropped null comes back from
        // fromJson as the constructor default, not as null.
        writer.beginObject()
        writer.name("count_per_set")
        nullableStringAdapter.toJson(writer, value_.countPerSet)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value_.deletedAt)
        writer.name("exercise_category_id")
        nullableStringAdapter.toJson(writer, value_.exerciseCategoryId)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("mets")
        nullableStringAdapter.toJson(writer, value_.mets)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("num")
        nullableStringAdapter.toJson(writer, value_.num)
        writer.name("recommended_set_count")
        nullableStringAdapter.toJson(writer, value_.recommendedSetCount)
        writer.name("second_per_set")
        nullableStringAdapter.toJson(writer, value_.secondPerSet)
        writer.name("small_category_name")
        nullableStringAdapter.toJson(writer, value_.smallCategoryName)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("youtube_video_id")
        nullableStringAdapter.toJson(writer, value_.youtubeVideoId)
        writer.endObject()
    }
}
