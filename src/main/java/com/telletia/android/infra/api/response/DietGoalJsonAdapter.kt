/*
 * Converts DietGoal to and from a JSON object with the keys term, weight, fat and nutrition, using
 * Moshi. fromJson accepts the keys in any order and builds the DietGoal only after the whole
 * object is consumed. toJson writes all four keys in a fixed order. The three string fields share
 * one nullable adapter, and nutrition is handled by the adapter Moshi supplies for
 * NutrientBalance.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DietGoalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DietGoal>() {
    /**
     * Each name's position here is the index selectName returns, so the numbered branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("term", "weight", "fat",
            "nutrition")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "term")
    private val nullableNutrientBalanceAdapter: JsonAdapter<NutrientBalance?> =
            moshi.adapter(NutrientBalance::class.java, setOf(), "nutrition")

    /**
     * The capacity 30 is the exact length of the result: 21 characters of prefix, 8 of DietGoal
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("DietGoal").append(')')
    }

    override fun fromJson(reader: JsonReader): DietGoal {
        reader.beginObject()
        var term: String? = null
        var weight: String? = null
        var fat: String? = null
        var nutrition: NutrientBalance? = null
        while (reader.hasNext()) {
            // If a key appears twice, its later value overwrites the earlier one. A key that never
            // appears leaves its local null, and null is what the DietGoal receives.
            when (reader.selectName(options)) {
                0 -> term = nullableStringAdapter.fromJson(reader)
                1 -> weight = nullableStringAdapter.fromJson(reader)
                2 -> fat = nullableStringAdapter.fromJson(reader)
                3 -> nutrition = nullableNutrientBalanceAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key yields -1. Its name and its whole value, nested objects
                    // included, must be skipped so that the next selectName lands on a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DietGoal(
                term = term, 
                weight = weight, 
                fat = fat, 
                nutrition = nutrition
        )
    }

    override fun toJson(writer: JsonWriter, value_: DietGoal?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("term")
        nullableStringAdapter.toJson(writer, value_.term)
        writer.name("weight")
        nullableStringAdapter.toJson(writer, value_.weight)
        writer.name("fat")
        nullableStringAdapter.toJson(writer, value_.fat)
        writer.name("nutrition")
        nullableNutrientBalanceAdapter.toJson(writer, value_.nutrition)
        writer.endObject()
    }
}
