/*
 * Reads and writes OneWeek JSON using Moshi's streaming API. fromJson first collects values into
 * local variables. It then creates OneWeek with its no-argument constructor and assigns only what
 * the JSON supplied, so absent keys keep the class's own defaults. toJson writes all three keys in
 * order.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class OneWeekJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OneWeek>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "day",
        "graph_basis",
        "graph_sum"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "day")
    private val nullableBaseNutrientResponseAdapter: JsonAdapter<BaseNutrientResponse?> =
        moshi.adapter(BaseNutrientResponse::class.java, emptySet(), "graphBasis")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("OneWeek").append(')')
    }

    override fun fromJson(reader: JsonReader): OneWeek? {
        reader.beginObject()
        var day: Int? = null
        var graphBasis: BaseNutrientResponse? = null
        var graphSum: BaseNutrientResponse? = null

        // isExist1 records that graph_basis was present and isExist0 that graph_sum was present,
        // so an explicit JSON null can be told apart from a missing key.
        var isExist0 = false
        var isExist1 = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // day maps to a non-null Int, so "day": null throws here, while a missing day
                    // leaves the local variable null.
                    day = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("day",
                        "day", reader)
                }

                1 -> {
                    graphBasis = nullableBaseNutrientResponseAdapter.fromJson(reader)
                    isExist1 = true
                }

                2 -> {
                    graphSum = nullableBaseNutrientResponseAdapter.fromJson(reader)
                    isExist0 = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        var result = OneWeek()

        // Example: {"graph_sum":{...}} with no day gives day 0 from the constructor and leaves
        // graphBasis null, while graphSum is set from the parsed object.
        result.day = day ?: result.day
        if (isExist1) result.graphBasis = graphBasis
        if (isExist0) result.graphSum = graphSum
        return result
    }

    override fun toJson(writer: JsonWriter, value: OneWeek?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        intAdapter.toJson(writer, value.day)
        writer.name("graph_basis")
        nullableBaseNutrientResponseAdapter.toJson(writer, value.graphBasis)
        writer.name("graph_sum")
        nullableBaseNutrientResponseAdapter.toJson(writer, value.graphSum)
        writer.endObject()
    }
}
