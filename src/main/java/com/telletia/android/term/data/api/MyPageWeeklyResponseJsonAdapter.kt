/*
 * Converts the weekly my-page JSON object to and from MyPageWeeklyResponse with Moshi. The
 * constructor asks Moshi for one delegate adapter per field type. fromJson reads keys in any order
 * into nullable locals and builds the response only after the closing brace. Every field except
 * error_message must be present and non-null, and a failure names both the Kotlin property and the
 * JSON key. toJson always writes all eight keys in one fixed order.
 */
package com.telletia.android.term.data.api

import com.telletia.android.infra.api.response.BaseNutrientResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyPageWeeklyResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyPageWeeklyResponse>() {
  /**
   * The index of each key here is the number selectName returns, so this order must match the when
   * branches in fromJson. Keys not in this list give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result",
      "error_message",
      "start_date",
      "end_date",
      "day",
      "graph_sum",
      "graph_basis",
      "recorded_info")

  /**
   * One adapter serves result, start_date and end_date, even though it was looked up under the
   * name result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "day")

  /**
   * The same adapter decodes both graph_sum and graph_basis.
   */
  private val baseNutrientResponseAdapter: JsonAdapter<BaseNutrientResponse> =
      moshi.adapter(BaseNutrientResponse::class.java, emptySet(), "graphSum")

  private val listOfRecordedInfoResponseAdapter:
      JsonAdapter<List<RecordedInfoResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecordedInfoResponse::class.java),
      emptySet(), "recordedInfo")

  override fun toString(): String = "GeneratedJsonAdapter(${"MyPageWeeklyResponse"})"

  override fun fromJson(reader: JsonReader): MyPageWeeklyResponse {
    reader.beginObject()

    // Each local stays null until its key is read, so null after the loop means the key was
    // absent. A key that is present but holds JSON null throws at once inside the loop. If a key
    // appears twice, the later value replaces the earlier one.
    var result: String? = null
    var errorMessage: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var day: Int? = null
    var graphSum: BaseNutrientResponse? = null
    var graphBasis: BaseNutrientResponse? = null
    var recordedInfo: List<RecordedInfoResponse>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        // error_message is the only field that may be null or missing.
        1 -> errorMessage = nullableStringAdapter.fromJson(reader)
        2 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "start_date", reader)
        3 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
            "end_date", reader)
        4 -> day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
        5 -> graphSum = baseNutrientResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "graphSum", "graph_sum", reader)
        6 -> graphBasis = baseNutrientResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("graphBasis", "graph_basis", reader)
        7 -> recordedInfo = listOfRecordedInfoResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("recordedInfo", "recorded_info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped, or the reader would stay positioned on
          // the unknown value and the next selectName call would fail.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader ends up after this object, for example inside a
    // surrounding array.
    reader.endObject()
    // Missing required keys are checked in argument order. For example, {"result":"ok","day":3}
    // passes result and error_message, then throws for start_date before day is checked.
    return MyPageWeeklyResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader),
        errorMessage = errorMessage,
        startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader),
        day = day ?: throw Util.missingProperty("day", "day", reader),
        graphSum = graphSum ?: throw Util.missingProperty("graphSum", "graph_sum", reader),
        graphBasis = graphBasis ?: throw Util.missingProperty("graphBasis", "graph_basis",
            reader),
        recordedInfo = recordedInfo ?: throw Util.missingProperty("recordedInfo", "recorded_info",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MyPageWeeklyResponse?) {
    // Null is rejected here instead of being written as a JSON null value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    stringAdapter.toJson(writer, value_.result)
    writer.name("error_message")
    // The error_message key is written even when errorMessage is null, and the nullable adapter
    // then writes a null value.
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("start_date")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("end_date")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("day")
    intAdapter.toJson(writer, value_.day)
    writer.name("graph_sum")
    baseNutrientResponseAdapter.toJson(writer, value_.graphSum)
    writer.name("graph_basis")
    baseNutrientResponseAdapter.toJson(writer, value_.graphBasis)
    writer.name("recorded_info")
    // Each element of the list goes through the RecordedInfoResponse adapter that Moshi supplied
    // for List<RecordedInfoResponse>.
    listOfRecordedInfoResponseAdapter.toJson(writer, value_.recordedInfo)
    writer.endObject()
  }
}
