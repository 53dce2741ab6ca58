/*
 * Reads and writes CreateMealHistoryWithMyMenuRequest as a JSON object whose five properties are
 * all required strings. fromJson collects the values key by key through a single String adapter,
 * rejects an explicit null at once, and after the object is closed rejects any property that never
 * appeared; toJson writes the five names back in a fixed order.
 */
package com.telletia.android.infra.api.response.meal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateMealHistoryWithMyMenuRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateMealHistoryWithMyMenuRequest>() {
    /**
     * Position in this list is the index selectName returns, so branches 0 to 4 in fromJson must
     * stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("myMenuId", "mealDate", "type",
        "percentage", "hour")
    /**
     * One non-null String adapter serves all five properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "myMenuId")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("CreateMealHistoryWithMyMenuRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateMealHistoryWithMyMenuRequest {
        var myMenuId: String? = null
        var mealDate: String? = null
        var type: String? = null
        var percentage: String? = null
        var hour: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    myMenuId = stringAdapter.fromJson(reader)
                    // A key present with a null value fails here, during the loop, instead of at
                    // the missing-property checks below.
                    if (myMenuId == null) {
                        throw Util.unexpectedNull("myMenuId", "myMenuId", reader)
                    }
                }
                1 -> {
                    mealDate = stringAdapter.fromJson(reader)
                    if (mealDate == null) {
                        throw Util.unexpectedNull("mealDate", "mealDate", reader)
                    }
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                3 -> {
                    percentage = stringAdapter.fromJson(reader)
                    if (percentage == null) {
                        throw Util.unexpectedNull("percentage", "percentage", reader)
                    }
                }
                4 -> {
                    hour = stringAdapter.fromJson(reader)
                    if (hour == null) {
                        throw Util.unexpectedNull("hour", "hour", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed first, so the checks below run only once every key has been seen;
        // they run in declaration order, so with
        // {"myMenuId":"a","mealDate":"b","type":"c","percentage":"d"} the error names hour, and if
        // several are missing only the first of myMenuId, mealDate, type, percentage, hour is
        // reported.
        reader.endObject()
        if (myMenuId == null) {
            throw Util.missingProperty("myMenuId", "myMenuId", reader)
        }
        if (mealDate == null) {
            throw Util.missingProperty("mealDate", "mealDate", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (percentage == null) {
            throw Util.missingProperty("percentage", "percentage", reader)
        }
        if (hour == null) {
            throw Util.missingProperty("hour", "hour", reader)
        }
        return CreateMealHistoryWithMyMenuRequest(
            myMenuId = myMenuId,
            mealDate = mealDate,
            type = type,
            percentage = percentage,
            hour = hour
        )
    }

    /**
     * A null model is refused with NullPointerException; callers that need to write a nullable
     * value wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CreateMealHistoryWithMyMenuRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("myMenuId")
        stringAdapter.toJson(writer, value_.myMenuId)
        writer.name("mealDate")
        stringAdapter.toJson(writer, value_.mealDate)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("percentage")
        stringAdapter.toJson(writer, value_.percentage)
        writer.name("hour")
        stringAdapter.toJson(writer, value_.hour)
        writer.endObject()
    }
}
