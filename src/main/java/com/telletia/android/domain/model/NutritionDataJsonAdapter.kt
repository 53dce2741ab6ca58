/*
 * Converts between JSON objects and NutritionData, reading and writing twelve optional string
 * fields under snake_case keys. fromJson walks the object once, matching each key to a branch by
 * its position in options, and passes every value through one shared nullable String adapter;
 * unknown keys are skipped. A bitmask records whether result and error_message appeared, and it
 * decides whether the primary constructor is called directly or the default-argument constructor
 * is called by reflection, with that lookup cached in constructorRef. toJson writes the same
 * twelve keys in the same order.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NutritionDataJsonAdapter(moshi: Moshi) : JsonAdapter<NutritionData>() {

    /**
     * Holds the default-argument constructor of NutritionData, looked up on the first fromJson
     * that lacks result or error_message. It is volatile so a lookup stored on one thread is seen
     * by others, and concurrent first calls may each look it up and store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<NutritionData>? = null

    /**
     * Key order fixes the index selectName returns, so each position must match its branch in
     * fromJson: result is 0, error_message is 1, and so on up to carbohydrate_percentage at 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result", "error_message", "calorie", "protein", "lipid",
        "carbohydrate", "available_carbohydrate", "fiber", "salt_amount",
        "protein_percentage", "lipid_percentage", "carbohydrate_percentage"
    )

    /**
     * One adapter serves all twelve fields, and a JSON null becomes a null field rather than an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "result")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NutritionData").append(')')
    }

    override fun fromJson(reader: JsonReader): NutritionData {
        reader.beginObject()
        var result: String? = null
        var errorMessage: String? = null
        var calorie: String? = null
        var protein: String? = null
        var lipid: String? = null
        var carbohydrate: String? = null
        var availableCarbohydrate: String? = null
        var fiber: String? = null
        var saltAmount: String? = null
        var proteinPercentage: String? = null
        var lipidPercentage: String? = null
        var carbohydratePercentage: String? = null
        // All 32 bits start set. Bit 0 is cleared when result is read and bit 1 when error_message
        // is read, even if the value read is null, and no other field changes the mask.
        var mask: Int = -1
        while (reader.hasNext()) {
            // selectName returns the matched index or -1. A key seen twice overwrites its earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    calorie = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    protein = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    lipid = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    carbohydrate = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    availableCarbohydrate = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    fiber = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    saltAmount = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    proteinPercentage = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    lipidPercentage = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    carbohydratePercentage = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // When both keys are present, clearing bits 0 and 1 from 0xFFFFFFFF leaves 0xFFFFFFFC
        // (-4), so every value is passed as read. If only result appeared, the mask is 0xFFFFFFFE
        // and the else branch runs.
        if (mask == 0xfffffffc.toInt()) {
            return NutritionData(
                result, errorMessage, calorie, protein, lipid, carbohydrate,
                availableCarbohydrate, fiber, saltAmount, proteinPercentage, lipidPercentage, carbohydratePercentage
            )
        } else {
            // The parameter list is twelve Strings, then the Int mask, then the marker type. It
            // must mirror NutritionData's default-argument constructor exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<NutritionData> = this.constructorRef
                ?: NutritionData::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // The mask tells the constructor which parameters take their declared defaults. The
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                result, errorMessage, calorie, protein, lipid, carbohydrate,
                availableCarbohydrate, fiber, saltAmount, proteinPercentage, lipidPercentage,
                carbohydratePercentage, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NutritionData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableStringAdapter.toJson(writer, value.result)
        writer.name("error_message")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.name("calorie")
        nullableStringAdapter.toJson(writer, value.calorie)
        writer.name("protein")
        nullableStringAdapter.toJson(writer, value.protein)
        writer.name("lipid")
        // From here on, property names and keys differ: fat is written as lipid, sugar as
        // available_carbohydrate, salt as salt_amount and fatPercentage as lipid_percentage.
        // fromJson maps them back by position.
        nullableStringAdapter.toJson(writer, value.fat)
        writer.name("carbohydrate")
        nullableStringAdapter.toJson(writer, value.carbohydrate)
        writer.name("available_carbohydrate")
        nullableStringAdapter.toJson(writer, value.sugar)
        writer.name("fiber")
        nullableStringAdapter.toJson(writer, value.fiber)
        writer.name("salt_amount")
        nullableStringAdapter.toJson(writer, value.salt)
        writer.name("protein_percentage")
        nullableStringAdapter.toJson(writer, value.proteinPercentage)
        writer.name("lipid_percentage")
        nullableStringAdapter.toJson(writer, value.fatPercentage)
        writer.name("carbohydrate_percentage")
        nullableStringAdapter.toJson(writer, value.carbohydratePercentage)
        writer.endObject()
    }
}
