/*
 * Converts between JSON objects and BloodPressureBase for Moshi, mapping snake_case keys such as
 * month_date and setting onto the model's properties. Four delegate adapters, one per value type,
 * are built once from the Moshi instance and reused across several keys. Reading matches each key
 * against a fixed option list, records which keys appeared, then copies only those onto a fresh
 * BloodPressureBase. Writing emits all ten keys in a fixed order.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BloodPressureBaseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BloodPressureBase>() {
  /**
   * The position in this list is the index selectName returns, so the order must match the
   * branches 0 to 9 in fromJson; the key setting lands in pBPSetting.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("all", "month", "month_date",
      "morning", "night", "setting", "quarter", "quarter_date", "week", "week_date")

  /**
   * Shared by the all, morning and night keys, one list per call.
   */
  private val nullableListOfBPBaseDataAdapter: JsonAdapter<List<BPBaseData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BPBaseData::class.java),
      emptySet(), "all")

  private val nullableBPTimeDataByPeriodAdapter: JsonAdapter<BPTimeDataByPeriod?> =
      moshi.adapter(BPTimeDataByPeriod::class.java, emptySet(), "month")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "monthDate")

  private val nullablePBPSettingAdapter: JsonAdapter<PBPSetting?> =
      moshi.adapter(PBPSetting::class.java, emptySet(), "pBPSetting")

  /**
   * Capacity 39 is the exact length: 21 characters of GeneratedJsonAdapter(, 17 of
   * BloodPressureBase and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BloodPressureBase").append(')') }

  override fun fromJson(reader: JsonReader): BloodPressureBase {
    var all: List<BPBaseData>? = null
    var month: BPTimeDataByPeriod? = null
    var monthDate: String? = null
    var morning: List<BPBaseData>? = null
    var night: List<BPBaseData>? = null
    var pBPSetting: PBPSetting? = null
    var quarter: BPTimeDataByPeriod? = null
    var quarterDate: String? = null
    var week: BPTimeDataByPeriod? = null
    var weekDate: String? = null
    // Each flag records that its key was present, even with a JSON null, so an explicit null can
    // be told apart from an absent key.
    var allSet = false
    var monthSet = false
    var monthDateSet = false
    var morningSet = false
    var nightSet = false
    var pBPSettingSet = false
    var quarterSet = false
    var quarterDateSet = false
    var weekSet = false
    var weekDateSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          all = nullableListOfBPBaseDataAdapter.fromJson(reader)
          allSet = true
        }
        1 -> {
          month = nullableBPTimeDataByPeriodAdapter.fromJson(reader)
          monthSet = true
        }
        2 -> {
          monthDate = nullableStringAdapter.fromJson(reader)
          monthDateSet = true
        }
        3 -> {
          morning = nullableListOfBPBaseDataAdapter.fromJson(reader)
          morningSet = true
        }
        4 -> {
          night = nullableListOfBPBaseDataAdapter.fromJson(reader)
          nightSet = true
        }
        5 -> {
          pBPSetting = nullablePBPSettingAdapter.fromJson(reader)
          pBPSettingSet = true
        }
        6 -> {
          quarter = nullableBPTimeDataByPeriodAdapter.fromJson(reader)
          quarterSet = true
        }
        7 -> {
          quarterDate = nullableStringAdapter.fromJson(reader)
          quarterDateSet = true
        }
        8 -> {
          week = nullableBPTimeDataByPeriodAdapter.fromJson(reader)
          weekSet = true
        }
        9 -> {
          weekDate = nullableStringAdapter.fromJson(reader)
          weekDateSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed after its name or the next selectName would land on a value
          // instead of a name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits after this object for whatever reads next.
    reader.endObject()
    // Only keys that appeared overwrite the constructor's defaults: {"month": null} sets month to
    // null, while {} leaves month as BloodPressureBase() set it.
    val result = BloodPressureBase()
    if (allSet) {
      result.all = all
    }
    if (monthSet) {
      result.month = month
    }
    if (monthDateSet) {
      result.monthDate = monthDate
    }
    if (morningSet) {
      result.morning = morning
    }
    if (nightSet) {
      result.night = night
    }
    if (pBPSettingSet) {
      result.pBPSetting = pBPSetting
    }
    if (quarterSet) {
      result.quarter = quarter
    }
    if (quarterDateSet) {
      result.quarterDate = quarterDate
    }
    if (weekSet) {
      result.week = week
    }
    if (weekDateSet) {
      result.weekDate = weekDate
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: BloodPressureBase?) {
    // Callers that may pass null must use the nullSafe wrapper, which writes JSON null instead of
    // reaching this throw.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its property is null; whether that null then appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("all")
    nullableListOfBPBaseDataAdapter.toJson(writer, value_.all)
    writer.name("month")
    nullableBPTimeDataByPeriodAdapter.toJson(writer, value_.month)
    writer.name("month_date")
    nullableStringAdapter.toJson(writer, value_.monthDate)
    writer.name("morning")
    nullableListOfBPBaseDataAdapter.toJson(writer, value_.morning)
    writer.name("night")
    nullableListOfBPBaseDataAdapter.toJson(writer, value_.night)
    writer.name("setting")
    nullablePBPSettingAdapter.toJson(writer, value_.pBPSetting)
    writer.name("quarter")
    nullableBPTimeDataByPeriodAdapter.toJson(writer, value_.quarter)
    writer.name("quarter_date")
    nullableStringAdapter.toJson(writer, value_.quarterDate)
    writer.name("week")
    nullableBPTimeDataByPeriodAdapter.toJson(writer, value_.week)
    writer.name("week_date")
    nullableStringAdapter.toJson(writer, value_.weekDate)
    writer.endObject()
  }
}
