/*
 * Converts OmronBloodPressureParams to and from JSON using Moshi. fromJson reads the object key by
 * key into nullable locals and then builds the value, throwing when a required key is absent or
 * null. toJson writes all seven keys in a fixed order. The three delegate adapters are fetched
 * from the Moshi instance once, at construction, and reused on every call.
 */
package com.telletia.android.omron

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OmronBloodPressureParamsJsonAdapter(moshi: Moshi) : JsonAdapter<OmronBloodPressureParams>() {
    /**
     * The position of each key here is the index selectName returns, so it must match the when
     * branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "systolic_bloodpressure",
        "diastolic_bloodpressure",
        "pulse",
        "measure_datetime",
        "input_source",
        "input_device",
        "input_serial_number"
    )
    /**
     * Serves both required blood pressure fields; Moshi uses the property name passed here only in
     * error messages.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.java, emptySet(), "systolicBloodPressure")
    /**
     * Uses the boxed Integer type so that a JSON null for pulse is read as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "pulse")
    /**
     * Shared by all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "measureDatetime")

    override fun toString(): String = "GeneratedJsonAdapter(OmronBloodPressureParams)"

    override fun fromJson(reader: JsonReader): OmronBloodPressureParams {
        // Every field starts as null, so after the loop a null means the key never appeared.
        var systolicBloodPressure: Int? = null
        var diastolicBloodPressure: Int? = null
        var pulse: Int? = null
        var measureDatetime: String? = null
        var inputSource: String? = null
        var inputDevice: String? = null
        var inputSerialNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field throws at once through
                    // unexpectedNull, which names both the property and its JSON key.
                    systolicBloodPressure = intAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "systolicBloodPressure", "systolic_bloodpressure", reader
                    )
                }

                1 -> {
                    diastolicBloodPressure = intAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "diastolicBloodPressure", "diastolic_bloodpressure", reader
                    )
                }

                // Pulse is optional: a JSON null is stored as null, and an absent key leaves it
                // null without any error.
                2 -> pulse = nullableIntAdapter.fromJson(reader)

                3 -> {
                    measureDatetime = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "measureDatetime", "measure_datetime", reader
                    )
                }

                4 -> {
                    inputSource = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "inputSource", "input_source", reader
                    )
                }

                5 -> {
                    inputDevice = stringAdapter.fromJson(
                        reader
                    ) ?: throw
                        Util.unexpectedNull("inputDevice", "input_device", reader)
                }

                6 -> {
                    inputSerialNumber = stringAdapter.fromJson(
                        reader
                    ) ?: throw
                        Util.unexpectedNull("inputSerialNumber", "input_serial_number", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields that are still null were missing from the object; the first one found in
        // this order throws missingProperty, so for {"pulse":70} the error names
        // systolicBloodPressure.
        return OmronBloodPressureParams(
            systolicBloodPressure = systolicBloodPressure
                ?: throw Util.missingProperty(
                    "systolicBloodPressure", "systolic_bloodpressure", reader
                ),
            diastolicBloodPressure = diastolicBloodPressure
                ?: throw Util.missingProperty(
                    "diastolicBloodPressure", "diastolic_bloodpressure", reader
                ),
            pulse = pulse,
            measureDatetime = measureDatetime
                ?: throw Util.missingProperty("measureDatetime", "measure_datetime", reader),
            inputSource = inputSource
                ?: throw Util.missingProperty("inputSource", "input_source", reader),
            inputDevice = inputDevice
                ?: throw Util.missingProperty("inputDevice", "input_device", reader),
            inputSerialNumber = inputSerialNumber
                ?: throw Util.missingProperty("inputSerialNumber", "input_serial_number", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OmronBloodPressureParams?) {
        // A null value is rejected rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Keys are written in the same order as the options list, each name followed by its value;
        // pulse goes through the nullable adapter, so a null pulse is passed on as null.
        writer.name("systolic_bloodpressure")
        intAdapter.toJson(writer, value_.systolicBloodPressure)
        writer.name("diastolic_bloodpressure")
        intAdapter.toJson(writer, value_.diastolicBloodPressure)
        writer.name("pulse")
        nullableIntAdapter.toJson(writer, value_.pulse)
        writer.name("measure_datetime")
        stringAdapter.toJson(writer, value_.measureDatetime)
        writer.name("input_source")
        stringAdapter.toJson(writer, value_.inputSource)
        writer.name("input_device")
        stringAdapter.toJson(writer, value_.inputDevice)
        writer.name("input_serial_number")
        stringAdapter.toJson(writer, value_.inputSerialNumber)
        writer.endObject()
    }
}
