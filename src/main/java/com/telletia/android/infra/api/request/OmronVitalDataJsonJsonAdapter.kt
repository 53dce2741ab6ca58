/*
 * Converts OmronVitalDataJson values to and from JSON objects with Moshi, using thirteen fixed
 * keys. fromJson reads the object once: it matches each key against the options table and decodes
 * the value with one of three shared adapters into a nullable local. The object is built only
 * after the whole JSON object has been read. Each key is required and may not be null, so a
 * missing or null key throws, while unknown keys are skipped. toJson writes all thirteen keys back
 * in the order of the options table.
 */
package com.telletia.android.infra.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OmronVitalDataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OmronVitalDataJson>() {
    /**
     * A key's position here is the number it matches in fromJson, so reordering or inserting a key
     * means moving the when branches too; for example "timeZone" is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("indexId", "deviceType",
            "startDate", "endDate", "timeZone", "measurement", "exponent", "unit", "userId",
            "serialId", "startDateLocal", "endDateLocal", "dividedVitalData")

    /**
     * Shared by indexId, measurement, exponent, unit and userId, and looked up as the primitive
     * int type with no qualifier annotations.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "indexId")

    /**
     * Shared by every String property: deviceType, timeZone, serialId and dividedVitalData.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "deviceType")

    /**
     * Shared by the four Long properties: startDate, endDate, startDateLocal and endDateLocal.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "startDate")

    /**
     * The builder's capacity of 40 is exactly the length of the text it builds: 21 + 18 + 1
     * characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OmronVitalDataJson").append(')')
    }

    override fun fromJson(reader: JsonReader): OmronVitalDataJson {
        // Each property starts as null, so null after the loop means the key never appeared; the
        // constructor call below relies on this.
        var indexId_: Int? = null
        var deviceType_: String? = null
        var startDate_: Long? = null
        var endDate_: Long? = null
        var timeZone_: String? = null
        var measurement_: Int? = null
        var exponent_: Int? = null
        var unit_: Int? = null
        var userId_: Int? = null
        var serialId_: String? = null
        var startDateLocal_: Long? = null
        var endDateLocal_: Long? = null
        var dividedVitalData_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when it matches none; if a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here, naming the property and the
                // reader path, before any later key is read.
                0 -> indexId_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indexId",
                        "indexId", reader)
                1 -> deviceType_ = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("deviceType", "deviceType", reader)
                2 -> startDate_ = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("startDate", "startDate", reader)
                3 -> endDate_ = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("endDate", "endDate", reader)
                4 -> timeZone_ = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("timeZone", "timeZone", reader)
                5 -> measurement_ = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("measurement", "measurement", reader)
                6 -> exponent_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exponent",
                        "exponent", reader)
                7 -> unit_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit",
                        "unit", reader)
                8 -> userId_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                9 -> serialId_ = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("serialId", "serialId", reader)
                10 -> startDateLocal_ = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("startDateLocal", "startDateLocal", reader)
                11 -> endDateLocal_ = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("endDateLocal", "endDateLocal", reader)
                12 -> dividedVitalData_ = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("dividedVitalData", "dividedVitalData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // This runs after skipName, which consumes the unmatched name that selectName
                    // left unread; skipValue then drops the value whatever its shape, so
                    // {"extra":[1,2]} is ignored whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null here was absent, and missingProperty reports the first absent one
        // in parameter order, so an object lacking both unit and userId fails on unit.
        return OmronVitalDataJson(
                indexId = indexId_ ?: throw Util.missingProperty("indexId", "indexId", reader),
                deviceType = deviceType_ ?: throw Util.missingProperty("deviceType",
                        "deviceType", reader),
                startDate = startDate_ ?: throw Util.missingProperty("startDate", "startDate",
                        reader),
                endDate = endDate_ ?: throw Util.missingProperty("endDate", "endDate", reader),
                timeZone = timeZone_ ?: throw Util.missingProperty("timeZone", "timeZone", reader),
                measurement = measurement_ ?: throw Util.missingProperty("measurement",
                        "measurement", reader),
                exponent = exponent_ ?: throw Util.missingProperty("exponent", "exponent", reader),
                unit = unit_ ?: throw Util.missingProperty("unit", "unit", reader),
                userId = userId_ ?: throw Util.missingProperty("userId", "userId", reader),
                serialId = serialId_ ?: throw Util.missingProperty("serialId", "serialId", reader),
                startDateLocal = startDateLocal_ ?: throw Util.missingProperty("startDateLocal",
                        "startDateLocal", reader),
                endDateLocal = endDateLocal_ ?: throw Util.missingProperty("endDateLocal",
                        "endDateLocal", reader),
                dividedVitalData = dividedVitalData_ ?: throw
                Util.missingProperty("dividedVitalData", "dividedVitalData", reader)
        )
    }

    /**
     * Every property is written unconditionally, so the output always carries all thirteen keys in
     * the order of options, and fromJson can read them back in any order.
     */
    override fun toJson(writer: JsonWriter, value_: OmronVitalDataJson?) {
        // A null value cannot be written by this adapter itself; null support comes only from
        // wrapping it with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("indexId")
        intAdapter.toJson(writer, value_.indexId)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("startDate")
        longAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        longAdapter.toJson(writer, value_.endDate)
        writer.name("timeZone")
        stringAdapter.toJson(writer, value_.timeZone)
        writer.name("measurement")
        intAdapter.toJson(writer, value_.measurement)
        writer.name("exponent")
        intAdapter.toJson(writer, value_.exponent)
        writer.name("unit")
        intAdapter.toJson(writer, value_.unit)
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("serialId")
        stringAdapter.toJson(writer, value_.serialId)
        writer.name("startDateLocal")
        longAdapter.toJson(writer, value_.startDateLocal)
        writer.name("endDateLocal")
        longAdapter.toJson(writer, value_.endDateLocal)
        writer.name("dividedVitalData")
        stringAdapter.toJson(writer, value_.dividedVitalData)
        writer.endObject()
    }
}
