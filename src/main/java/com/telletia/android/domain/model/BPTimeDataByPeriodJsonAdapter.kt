/*
 * Converts BPTimeDataByPeriod to and from a JSON object holding a data list of BPTimeData entries,
 * a criteria_value integer, and start and end date strings. Each list element is decoded by
 * whatever adapter the Moshi instance supplies for BPTimeData. fromJson pairs every field with a
 * seen flag and applies only the fields whose key appeared onto a default-constructed object.
 * toJson writes all four keys.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BPTimeDataByPeriodJsonAdapter(moshi: Moshi) : JsonAdapter<BPTimeDataByPeriod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "criteria_value", "end_date", "start_date")

  /**
   * Types.newParameterizedType builds the List<BPTimeData> type so Moshi can resolve an element
   * adapter; the JSON key is data, but the field is bPTimeData.
   */
  private val nullableListOfBPTimeDataAdapter: JsonAdapter<List<BPTimeData>?> =
      moshi.adapter<List<BPTimeData>?>(Types.newParameterizedType(List::class.java,
      BPTimeData::class.java), emptySet(), "bPTimeData")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "criteriaValue")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "startDate")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BPTimeDataByPeriod").append(')') }

  public override fun fromJson(reader: JsonReader): BPTimeDataByPeriod {
    var bPTimeData: List<BPTimeData>? = null
    var criteriaValue: Int? = null
    var endDate: String? = null
    var startDate: String? = null
    var bPTimeDataSet: Boolean = false
    var criteriaValueSet: Boolean = false
    var endDateSet: Boolean = false
    var startDateSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for data sets bPTimeData to null rather than an empty list, while an empty
          // array gives an empty list.
          bPTimeData = nullableListOfBPTimeDataAdapter.fromJson(reader)
          bPTimeDataSet = true
        }
        1 -> {
          criteriaValue = nullableIntAdapter.fromJson(reader)
          criteriaValueSet = true
        }
        2 -> {
          endDate = nullableStringAdapter.fromJson(reader)
          endDateSet = true
        }
        3 -> {
          startDate = nullableStringAdapter.fromJson(reader)
          startDateSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Flagged fields overwrite the constructor defaults even with null, so {"end_date": null}
    // clears endDate while startDate keeps its default.
    return BPTimeDataByPeriod().apply {
        if (bPTimeDataSet) {
            this.bPTimeData = bPTimeData
        }
        if (criteriaValueSet) {
            this.criteriaValue = criteriaValue
        }
        if (endDateSet) {
            this.endDate = endDate
        }
        if (startDateSet) {
            this.startDate = startDate
        }
    }
  }

  /**
   * Keys are written in the order data, criteria_value, end_date, start_date, which matches
   * options.
   */
  public override fun toJson(writer: JsonWriter, value_: BPTimeDataByPeriod?): Unit {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("data")
      nullableListOfBPTimeDataAdapter.toJson(writer, value_.bPTimeData)
      writer.name("criteria_value")
      nullableIntAdapter.toJson(writer, value_.criteriaValue)
      writer.name("end_date")
      nullableStringAdapter.toJson(writer, value_.endDate)
      writer.name("start_date")
      nullableStringAdapter.toJson(writer, value_.startDate)
      writer.endObject()
  }
}
