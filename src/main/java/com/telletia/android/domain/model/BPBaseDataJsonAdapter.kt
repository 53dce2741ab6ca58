/*
 * Maps BPBaseData to and from a JSON object of nutrition, blood-pressure, temperature, weight and
 * date fields with snake_case keys. For each field, fromJson tracks both the decoded value and a
 * flag saying whether the key appeared, so an explicit JSON null and a missing key can be told
 * apart. It then builds the object with its no-argument constructor and assigns only the flagged
 * fields. toJson writes every key in a fixed alphabetical order.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BPBaseDataJsonAdapter(moshi: Moshi) : JsonAdapter<BPBaseData>() {
  /**
   * The position of each name here is the index selectName returns, so inserting or reordering a
   * name shifts every branch of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("available_carbohydrate", "calorie", "date",
      "diastolic_bloodpressure", "fiber", "lipid", "protein", "salt_amount",
      "systolic_bloodpressure", "temperature", "weight")

  /**
   * Float::class.javaObjectType asks for the boxed Float so null values can pass through, and this
   * one adapter serves all eight float fields.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "availableCarbohydrate")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "date")

  /**
   * Shared by the two blood-pressure fields, which are whole numbers here while every other
   * numeric field is a Float.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "diastolicBloodPressure")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BPBaseData").append(')') }

  public override fun fromJson(reader: JsonReader): BPBaseData {
    var availableCarbohydrate: Float? = null
    var calorie: Float? = null
    var date: String? = null
    var diastolicBloodPressure: Int? = null
    var fiber: Float? = null
    var lipid: Float? = null
    var protein: Float? = null
    var saltAmount: Float? = null
    var systolicBloodPressure: Int? = null
    var temperature: Float? = null
    var weight: Float? = null
    // Each flag is set once its key is read, even when the value read is null.
    var availableCarbohydrateSet: Boolean = false
    var calorieSet: Boolean = false
    var dateSet: Boolean = false
    var diastolicBloodPressureSet: Boolean = false
    var fiberSet: Boolean = false
    var lipidSet: Boolean = false
    var proteinSet: Boolean = false
    var saltAmountSet: Boolean = false
    var systolicBloodPressureSet: Boolean = false
    var temperatureSet: Boolean = false
    var weightSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          availableCarbohydrate = nullableFloatAdapter.fromJson(reader)
          availableCarbohydrateSet = true
        }
        1 -> {
          calorie = nullableFloatAdapter.fromJson(reader)
          calorieSet = true
        }
        2 -> {
          date = nullableStringAdapter.fromJson(reader)
          dateSet = true
        }
        3 -> {
          diastolicBloodPressure = nullableIntAdapter.fromJson(reader)
          diastolicBloodPressureSet = true
        }
        4 -> {
          fiber = nullableFloatAdapter.fromJson(reader)
          fiberSet = true
        }
        5 -> {
          lipid = nullableFloatAdapter.fromJson(reader)
          lipidSet = true
        }
        6 -> {
          protein = nullableFloatAdapter.fromJson(reader)
          proteinSet = true
        }
        7 -> {
          saltAmount = nullableFloatAdapter.fromJson(reader)
          saltAmountSet = true
        }
        8 -> {
          systolicBloodPressure = nullableIntAdapter.fromJson(reader)
          systolicBloodPressureSet = true
        }
        9 -> {
          temperature = nullableFloatAdapter.fromJson(reader)
          temperatureSet = true
        }
        10 -> {
          weight = nullableFloatAdapter.fromJson(reader)
          weightSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes both the unmatched name and its whole value, nested objects included, so the
          // loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BPBaseData().apply {
        // With the flag set, a JSON null overwrites the default, and without it the default stays;
        // for {"calorie": null}, calorie becomes null while weight keeps its default.
        if (availableCarbohydrateSet) {
            this.availableCarbohydrate = availableCarbohydrate
        }
        if (calorieSet) {
            this.calorie = calorie
        }
        if (dateSet) {
            this.date = date
        }
        if (diastolicBloodPressureSet) {
            this.diastolicBloodPressure = diastolicBloodPressure
        }
        if (fiberSet) {
            this.fiber = fiber
        }
        if (lipidSet) {
            this.lipid = lipid
        }
        if (proteinSet) {
            this.protein = protein
        }
        if (saltAmountSet) {
            this.saltAmount = saltAmount
        }
        if (systolicBloodPressureSet) {
            this.systolicBloodPressure = systolicBloodPressure
        }
        if (temperatureSet) {
            this.temperature = temperature
        }
        if (weightSet) {
            this.weight = weight
        }
    }
  }

  /**
   * Throws on a null object rather than writing JSON null; wrapping the adapter with nullSafe()
   * adds that handling.
   */
  public override fun toJson(writer: JsonWriter, value_: BPBaseData?): Unit {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // The nullable adapters write a null field as JSON null, and with the writer's
      // serializeNulls left off, Moshi drops that name and value from the output.
      writer.name("available_carbohydrate")
      nullableFloatAdapter.toJson(writer, value_.availableCarbohydrate)
      writer.name("calorie")
      nullableFloatAdapter.toJson(writer, value_.calorie)
      writer.name("date")
      nullableStringAdapter.toJson(writer, value_.date)
      writer.name("diastolic_bloodpressure")
      nullableIntAdapter.toJson(writer, value_.diastolicBloodPressure)
      writer.name("fiber")
      nullableFloatAdapter.toJson(writer, value_.fiber)
      writer.name("lipid")
      nullableFloatAdapter.toJson(writer, value_.lipid)
      writer.name("protein")
      nullableFloatAdapter.toJson(writer, value_.protein)
      writer.name("salt_amount")
      nullableFloatAdapter.toJson(writer, value_.saltAmount)
      writer.name("systolic_bloodpressure")
      nullableIntAdapter.toJson(writer, value_.systolicBloodPressure)
      writer.name("temperature")
      nullableFloatAdapter.toJson(writer, value_.temperature)
      writer.name("weight")
      nullableFloatAdapter.toJson(writer, value_.weight)
      writer.endObject()
  }
}
