/*
 * Converts between JSON objects and VitaminMineralNutrition, where each of the 22 keys holds an
 * optional string. Reading goes through the object key by key and matches each name against the
 * options table by position. It keeps each value in a local variable until the closing brace, then
 * builds the object in one constructor call. Writing emits every key in the same fixed order. One
 * string adapter, obtained from the Moshi instance at construction, serves every field in both
 * directions.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VitaminMineralNutritionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VitaminMineralNutrition>() {
    /**
     * Names here are matched by position, because selectName returns the index of the matching
     * entry. A key inserted or moved here needs its branch in fromJson renumbered too; for
     * example, "kalium" is index 8 only because eight names come before it.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "vitaminA", "vitaminD", "vitaminE",
            "vitaminB1", "vitaminB2", "vitaminB6", "vitaminB12", "vitaminC", "kalium",
            "calcium", "magnesium", "iron",
            "saturatedFat", "cholesterol",
            "n3FattyAcid", "n6FattyAcid",
            "folate", "molybdenum", "selenium", "copper", "zinc", "phosphorus",
        )
    /**
     * Shared by all 22 fields. The "vitaminA" argument is only a name Moshi attaches to this
     * lookup and does not tie the adapter to that one field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "vitaminA",
    )

    override fun fromJson(reader: JsonReader): VitaminMineralNutrition {
        reader.beginObject()
        // Every field starts null, so a key missing from the input leaves that property null in
        // the result.
        var vitaminA: String? = null
        var vitaminD: String? = null
        var vitaminE: String? = null
        var vitaminB1: String? = null
        var vitaminB2: String? = null
        var vitaminB6: String? = null
        var vitaminB12: String? = null
        var vitaminC: String? = null
        var kalium: String? = null
        var calcium: String? = null
        var magnesium: String? = null
        var iron: String? = null
        var saturatedFat: String? = null
        var cholesterol: String? = null
        var n3FattyAcid: String? = null
        var n6FattyAcid: String? = null
        var folate: String? = null
        var molybdenum: String? = null
        var selenium: String? = null
        var copper: String? = null
        var zinc: String? = null
        var phosphorus: String? = null

        while (reader.hasNext()) {
            // If a key repeats in the input, each occurrence reassigns its variable, so the last
            // one read is kept.
            when (reader.selectName(options)) {
                0 -> vitaminA = nullableStringAdapter.fromJson(reader)
                1 -> vitaminD = nullableStringAdapter.fromJson(reader)
                2 -> vitaminE = nullableStringAdapter.fromJson(reader)
                3 -> vitaminB1 = nullableStringAdapter.fromJson(reader)
                4 -> vitaminB2 = nullableStringAdapter.fromJson(reader)
                5 -> vitaminB6 = nullableStringAdapter.fromJson(reader)
                6 -> vitaminB12 = nullableStringAdapter.fromJson(reader)
                7 -> vitaminC = nullableStringAdapter.fromJson(reader)
                8 -> kalium = nullableStringAdapter.fromJson(reader)
                9 -> calcium = nullableStringAdapter.fromJson(reader)
                10 -> magnesium = nullableStringAdapter.fromJson(reader)
                11 -> iron = nullableStringAdapter.fromJson(reader)
                12 -> saturatedFat = nullableStringAdapter.fromJson(reader)
                13 -> cholesterol = nullableStringAdapter.fromJson(reader)
                14 -> n3FattyAcid = nullableStringAdapter.fromJson(reader)
                15 -> n6FattyAcid = nullableStringAdapter.fromJson(reader)
                16 -> folate = nullableStringAdapter.fromJson(reader)
                17 -> molybdenum = nullableStringAdapter.fromJson(reader)
                18 -> selenium = nullableStringAdapter.fromJson(reader)
                19 -> copper = nullableStringAdapter.fromJson(reader)
                20 -> zinc = nullableStringAdapter.fromJson(reader)
                21 -> phosphorus = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed name first and then value, so the reader stays on
                    // the next key instead of treating the skipped value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace and leaves the reader after this object, ready for whatever
        // parse called this adapter.
        reader.endObject()
        return VitaminMineralNutrition(
            vitaminA = vitaminA,
            vitaminD = vitaminD,
            vitaminE = vitaminE,
            vitaminB1 = vitaminB1,
            vitaminB2 = vitaminB2,
            vitaminB6 = vitaminB6,
            vitaminB12 = vitaminB12,
            vitaminC = vitaminC,
            kalium = kalium,
            calcium = calcium,
            magnesium = magnesium,
            iron = iron,
            saturatedFat = saturatedFat,
            cholesterol = cholesterol,
            n3FattyAcid = n3FattyAcid,
            n6FattyAcid = n6FattyAcid,
            folate = folate,
            molybdenum = molybdenum,
            selenium = selenium,
            copper = copper,
            zinc = zinc,
            phosphorus = phosphorus,
        )
    }

    override fun toJson(writer: JsonWriter, value: VitaminMineralNutrition?) {
        // A null value is refused here rather than written as JSON null, so a caller that may hold
        // null needs the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key names are written literally and must stay equal to the entries in options, or toJson
        // output would not read back into the same fields. Null fields also go through the string
        // adapter, and whether their key then appears depends on the writer's serializeNulls
        // setting.
        writer.name("vitaminA")
        nullableStringAdapter.toJson(writer, value.vitaminA)
        writer.name("vitaminD")
        nullableStringAdapter.toJson(writer, value.vitaminD)
        writer.name("vitaminE")
        nullableStringAdapter.toJson(writer, value.vitaminE)
        writer.name("vitaminB1")
        nullableStringAdapter.toJson(writer, value.vitaminB1)
        writer.name("vitaminB2")
        nullableStringAdapter.toJson(writer, value.vitaminB2)
        writer.name("vitaminB6")
        nullableStringAdapter.toJson(writer, value.vitaminB6)
        writer.name("vitaminB12")
        nullableStringAdapter.toJson(writer, value.vitaminB12)
        writer.name("vitaminC")
        nullableStringAdapter.toJson(writer, value.vitaminC)
        writer.name("kalium")
        nullableStringAdapter.toJson(writer, value.kalium)
        writer.name("calcium")
        nullableStringAdapter.toJson(writer, value.calcium)
        writer.name("magnesium")
        nullableStringAdapter.toJson(writer, value.magnesium)
        writer.name("iron")
        nullableStringAdapter.toJson(writer, value.iron)
        writer.name("saturatedFat")
        nullableStringAdapter.toJson(writer, value.saturatedFat)
        writer.name("cholesterol")
        nullableStringAdapter.toJson(writer, value.cholesterol)
        writer.name("n3FattyAcid")
        nullableStringAdapter.toJson(writer, value.n3FattyAcid)
        writer.name("n6FattyAcid")
        nullableStringAdapter.toJson(writer, value.n6FattyAcid)
        writer.name("folate")
        nullableStringAdapter.toJson(writer, value.folate)
        writer.name("molybdenum")
        nullableStringAdapter.toJson(writer, value.molybdenum)
        writer.name("selenium")
        nullableStringAdapter.toJson(writer, value.selenium)
        writer.name("copper")
        nullableStringAdapter.toJson(writer, value.copper)
        writer.name("zinc")
        nullableStringAdapter.toJson(writer, value.zinc)
        writer.name("phosphorus")
        nullableStringAdapter.toJson(writer, value.phosphorus)
        writer.endObject()
    }

    /**
     * The capacity 45 is the exact length of "GeneratedJsonAdapter(VitaminMineralNutrition)",
     * counted as 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("VitaminMineralNutrition").append(')')
    }
}
