/*
 * Converts between JSON objects and Nutrition, whose eight properties are all required and
 * non-null. fromJson reads seven string fields through one String adapter and passes the nested
 * vitaminMineralNutrition object to whatever adapter the supplied Moshi provides for
 * VitaminMineralNutrition; unknown keys are skipped. A JSON null fails at its key, while an absent
 * key fails only after endObject. Both failures are Moshi JsonDataExceptions naming the path.
 * toJson always writes all eight keys in a fixed order.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NutritionJsonAdapter(moshi: Moshi) : JsonAdapter<Nutrition>() {

    /**
     * Index order must match the branches of fromJson, with calorie at 0 and
     * vitaminMineralNutrition at 7. These keys are fat, sugar and salt, not the lipid,
     * available_carbohydrate and salt_amount keys that NutritionData uses.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("calorie", "protein", "fat", "carbohydrate",
        "sugar", "fiber", "salt", "vitaminMineralNutrition")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "calorie")

    /**
     * This adapter is resolved from the Moshi instance when NutritionJsonAdapter is built, so an
     * adapter for VitaminMineralNutrition must be obtainable at that point.
     */
    private val vitaminMineralNutritionAdapter: JsonAdapter<VitaminMineralNutrition> = moshi.adapter(VitaminMineralNutrition::class.java,
            emptySet(), "vitaminMineralNutrition")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Nutrition").append(')')
    }

    override fun fromJson(reader: JsonReader): Nutrition {
        // Null here means the key has not been seen yet. A repeated key overwrites the earlier
        // value.
        var calorie: String? = null
        var protein: String? = null
        var fat: String? = null
        var carbohydrate: String? = null
        var sugar: String? = null
        var fiber: String? = null
        var salt: String? = null
        var vitaminMineralNutrition: VitaminMineralNutrition? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected at once instead of being stored. Otherwise it would
                    // reach the missing-property check below looking like an absent key.
                    calorie = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calorie",
                            "calorie", reader)
                }
                1 -> {
                    protein = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("protein",
                            "protein", reader)
                }
                2 -> {
                    fat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fat", "fat",
                            reader)
                }
                3 -> {
                    carbohydrate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carbohydrate",
                            "carbohydrate", reader)
                }
                4 -> {
                    sugar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sugar",
                            "sugar", reader)
                }
                5 -> {
                    fiber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fiber",
                            "fiber", reader)
                }
                6 -> {
                    salt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salt", "salt",
                            reader)
                }
                7 -> {
                    vitaminMineralNutrition = vitaminMineralNutritionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vitaminMineralNutrition",
                            "vitaminMineralNutrition", reader)
                }
            }
        }
        reader.endObject()
        // Any of the eight still null means its key never appeared. The first one in this argument
        // order is the one reported; for example, an object with every key except fiber fails on
        // fiber.
        return Nutrition(
                calorie = calorie ?: throw Util.missingProperty("calorie", "calorie", reader),
                protein = protein ?: throw Util.missingProperty("protein", "protein", reader),
                fat = fat ?: throw Util.missingProperty("fat", "fat", reader),
                carbohydrate = carbohydrate ?: throw Util.missingProperty("carbohydrate", "carbohydrate", reader),
                sugar = sugar ?: throw Util.missingProperty("sugar", "sugar", reader),
                fiber = fiber ?: throw Util.missingProperty("fiber", "fiber", reader),
                salt = salt ?: throw Util.missingProperty("salt", "salt", reader),
                vitaminMineralNutrition = vitaminMineralNutrition ?: throw Util.missingProperty("vitaminMineralNutrition", "vitaminMineralNutrition", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Nutrition?) {
        if (value == null) {
            // Null objects are not written; wrap this adapter with nullSafe() to allow them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calorie")
        stringAdapter.toJson(writer, value.calorie)
        writer.name("protein")
        stringAdapter.toJson(writer, value.protein)
        writer.name("fat")
        stringAdapter.toJson(writer, value.fat)
        writer.name("carbohydrate")
        stringAdapter.toJson(writer, value.carbohydrate)
        writer.name("sugar")
        stringAdapter.toJson(writer, value.sugar)
        writer.name("fiber")
        stringAdapter.toJson(writer, value.fiber)
        writer.name("salt")
        stringAdapter.toJson(writer, value.salt)
        writer.name("vitaminMineralNutrition")
        vitaminMineralNutritionAdapter.toJson(writer, value.vitaminMineralNutrition)
        writer.endObject()
    }
}
