/*
 * Converts between a JSON object of nutrition label fields and an OcrNutritionFacts, in both
 * directions, using Moshi's streaming reader and writer. All 32 fields are read and written as
 * nullable strings through one shared String adapter, so no number or unit parsing happens here.
 * Reading matches each key against a fixed name table by index and fills one local variable per
 * field. The object is built only after the whole JSON object has been consumed. Writing emits the
 * same snake_case keys in the same order as that name table.
 */
package com.telletia.android.infra.api.response.meal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Holds no state besides the name table and the String adapter taken from the given Moshi instance
 * at construction, so one instance can be reused for any number of reads and writes.
 */
@Suppress("unused", "DEPRECATION")
class OcrNutritionFactsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OcrNutritionFacts>() {
  /**
   * The position of each key here is the index that selectName returns and that the when branches
   * in fromJson expect. For example, "salt_amount" is at index 5 and lands in saltAmount, so
   * inserting or reordering a key means renumbering every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "calorie",
      "protein", "lipid", "carbohydrate", "salt_amount", "available_carbohydrate", "fiber",
      "vitamin_a", "vitamin_d", "vitamin_e", "vitamin_b1", "vitamin_b2", "vitamin_b6",
      "vitamin_b12", "vitamin_c", "kalium", "calcium", "magnesium", "iron", "trans_fatty_acid",
      "saturated_fat", "cholesterol", "n3_fatty_acid", "n6_fatty_acid", "alcohol",
      "folate", "molybdenum", "selenium", "copper", "zinc", "phosphorus")

  /**
   * One adapter serves every field; the "description" argument only labels the property in Moshi's
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * The capacity 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 17 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OcrNutritionFacts").append(')')
  }

  /**
   * Expects the reader to be positioned at the start of a JSON object and leaves it just past the
   * matching end. Keys absent from the input stay null, a repeated key keeps its last value, and a
   * JSON null is stored as null. A non-object, or a value the String adapter rejects, makes the
   * reader throw, and no object is returned.
   */
  override fun fromJson(reader: JsonReader): OcrNutritionFacts {
    // Every field starts as null, so an empty object {} still yields a result, with all 32
    // properties null.
    var description: String? = null
    var calorie: String? = null
    var protein: String? = null
    var lipid: String? = null
    var carbohydrate: String? = null
    var saltAmount: String? = null
    var availableCarbohydrate: String? = null
    var fiber: String? = null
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
    var transFattyAcid: String? = null
    var saturatedFat: String? = null
    var cholesterol: String? = null
    var n3FattyAcid: String? = null
    var n6FattyAcid: String? = null
    var alcohol: String? = null
    var folate: String? = null
    var molybdenum: String? = null
    var selenium: String? = null
    var copper: String? = null
    var zinc: String? = null
    var phosphorus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next key with the options table and returns its index, or -1 when
      // the key is not listed.
      when (reader.selectName(options)) {
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> calorie = nullableStringAdapter.fromJson(reader)
        2 -> protein = nullableStringAdapter.fromJson(reader)
        3 -> lipid = nullableStringAdapter.fromJson(reader)
        4 -> carbohydrate = nullableStringAdapter.fromJson(reader)
        5 -> saltAmount = nullableStringAdapter.fromJson(reader)
        6 -> availableCarbohydrate = nullableStringAdapter.fromJson(reader)
        7 -> fiber = nullableStringAdapter.fromJson(reader)
        8 -> vitaminA = nullableStringAdapter.fromJson(reader)
        9 -> vitaminD = nullableStringAdapter.fromJson(reader)
        10 -> vitaminE = nullableStringAdapter.fromJson(reader)
        11 -> vitaminB1 = nullableStringAdapter.fromJson(reader)
        12 -> vitaminB2 = nullableStringAdapter.fromJson(reader)
        13 -> vitaminB6 = nullableStringAdapter.fromJson(reader)
        14 -> vitaminB12 = nullableStringAdapter.fromJson(reader)
        15 -> vitaminC = nullableStringAdapter.fromJson(reader)
        16 -> kalium = nullableStringAdapter.fromJson(reader)
        17 -> calcium = nullableStringAdapter.fromJson(reader)
        18 -> magnesium = nullableStringAdapter.fromJson(reader)
        19 -> iron = nullableStringAdapter.fromJson(reader)
        20 -> transFattyAcid = nullableStringAdapter.fromJson(reader)
        21 -> saturatedFat = nullableStringAdapter.fromJson(reader)
        22 -> cholesterol = nullableStringAdapter.fromJson(reader)
        23 -> n3FattyAcid = nullableStringAdapter.fromJson(reader)
        24 -> n6FattyAcid = nullableStringAdapter.fromJson(reader)
        25 -> alcohol = nullableStringAdapter.fromJson(reader)
        26 -> folate = nullableStringAdapter.fromJson(reader)
        27 -> molybdenum = nullableStringAdapter.fromJson(reader)
        28 -> selenium = nullableStringAdapter.fromJson(reader)
        29 -> copper = nullableStringAdapter.fromJson(reader)
        30 -> zinc = nullableStringAdapter.fromJson(reader)
        31 -> phosphorus = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are consumed, name first and then value, so the loop stays aligned on the
          // next key; a nested object or array under such a key is skipped whole.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned for whatever follows in an enclosing
    // document.
    reader.endObject()
    // Construction happens once, after all keys are read, so the order of keys in the input has no
    // effect on the result.
    return OcrNutritionFacts(
        description = description,
        calorie = calorie,
        protein = protein,
        lipid = lipid,
        carbohydrate = carbohydrate,
        saltAmount = saltAmount,
        availableCarbohydrate = availableCarbohydrate,
        fiber = fiber,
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
        transFattyAcid = transFattyAcid,
        saturatedFat = saturatedFat,
        cholesterol = cholesterol,
        n3FattyAcid = n3FattyAcid,
        n6FattyAcid = n6FattyAcid,
        alcohol = alcohol,
        folate = folate,
        molybdenum = molybdenum,
        selenium = selenium,
        copper = copper,
        zinc = zinc,
        phosphorus = phosphorus
    )
  }

  /**
   * A null argument is refused; callers that may hold null must wrap this adapter with nullSafe(),
   * which then writes the JSON null itself.
   */
  override fun toJson(writer: JsonWriter, value_: OcrNutritionFacts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including those whose value is null; whether a null actually appears
    // in the output depends on the writer's serializeNulls setting. Keys follow the options order,
    // so output from this method reads back through fromJson with the same field values.
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("calorie")
    nullableStringAdapter.toJson(writer, value_.calorie)
    writer.name("protein")
    nullableStringAdapter.toJson(writer, value_.protein)
    writer.name("lipid")
    nullableStringAdapter.toJson(writer, value_.lipid)
    writer.name("carbohydrate")
    nullableStringAdapter.toJson(writer, value_.carbohydrate)
    writer.name("salt_amount")
    nullableStringAdapter.toJson(writer, value_.saltAmount)
    writer.name("available_carbohydrate")
    nullableStringAdapter.toJson(writer, value_.availableCarbohydrate)
    writer.name("fiber")
    nullableStringAdapter.toJson(writer, value_.fiber)
    writer.name("vitamin_a")
    nullableStringAdapter.toJson(writer, value_.vitaminA)
    writer.name("vitamin_d")
    nullableStringAdapter.toJson(writer, value_.vitaminD)
    writer.name("vitamin_e")
    nullableStringAdapter.toJson(writer, value_.vitaminE)
    writer.name("vitamin_b1")
    nullableStringAdapter.toJson(writer, value_.vitaminB1)
    writer.name("vitamin_b2")
    nullableStringAdapter.toJson(writer, value_.vitaminB2)
    writer.name("vitamin_b6")
    nullableStringAdapter.toJson(writer, value_.vitaminB6)
    writer.name("vitamin_b12")
    nullableStringAdapter.toJson(writer, value_.vitaminB12)
    writer.name("vitamin_c")
    nullableStringAdapter.toJson(writer, value_.vitaminC)
    writer.name("kalium")
    nullableStringAdapter.toJson(writer, value_.kalium)
    writer.name("calcium")
    nullableStringAdapter.toJson(writer, value_.calcium)
    writer.name("magnesium")
    nullableStringAdapter.toJson(writer, value_.magnesium)
    writer.name("iron")
    nullableStringAdapter.toJson(writer, value_.iron)
    writer.name("trans_fatty_acid")
    nullableStringAdapter.toJson(writer, value_.transFattyAcid)
    writer.name("saturated_fat")
    nullableStringAdapter.toJson(writer, value_.saturatedFat)
    writer.name("cholesterol")
    nullableStringAdapter.toJson(writer, value_.cholesterol)
    writer.name("n3_fatty_acid")
    nullableStringAdapter.toJson(writer, value_.n3FattyAcid)
    writer.name("n6_fatty_acid")
    nullableStringAdapter.toJson(writer, value_.n6FattyAcid)
    writer.name("alcohol")
    nullableStringAdapter.toJson(writer, value_.alcohol)
    writer.name("folate")
    nullableStringAdapter.toJson(writer, value_.folate)
    writer.name("molybdenum")
    nullableStringAdapter.toJson(writer, value_.molybdenum)
    writer.name("selenium")
    nullableStringAdapter.toJson(writer, value_.selenium)
    writer.name("copper")
    nullableStringAdapter.toJson(writer, value_.copper)
    writer.name("zinc")
    nullableStringAdapter.toJson(writer, value_.zinc)
    writer.name("phosphorus")
    nullableStringAdapter.toJson(writer, value_.phosphorus)
    writer.endObject()
  }
}
