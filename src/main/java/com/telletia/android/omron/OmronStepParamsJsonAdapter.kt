/*
 * Converts OmronStepParams to and from a JSON object with Moshi. fromJson gathers each key into a
 * nullable local, skips unknown keys, and builds the object only after the closing brace. toJson
 * writes all five keys in a fixed order, using one shared String adapter and one Float adapter.
 */
package com.telletia.android.omron

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OmronStepParamsJsonAdapter(moshi: Moshi) : JsonAdapter<OmronStepParams>() {
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("OmronStepParams").append(')') }

    /**
     * selectName returns an index into this list, so the order here must match the when branches
     * in fromJson: index 0 is exercise_date and index 4 is input_serial_number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exercise_date", "step",
            "input_source", "input_device", "input_serial_number")

    /**
     * One adapter instance serves all four String properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "exerciseDate")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
            emptySet(), "step")

    public override fun fromJson(reader: JsonReader): OmronStepParams {
        var exerciseDate: String? = null
        var step: Float? = null
        var inputSource: String? = null
        var inputDevice: String? = null
        var inputSerialNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a key that is present throws at once. A key that never
                // appears is reported later, after the whole object has been read.
                0 -> exerciseDate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("exerciseDate", "exercise_date", reader)
                1 -> step = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step",
                        "step", reader)
                2 -> inputSource = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("inputSource", "input_source", reader)
                3 -> inputDevice = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("inputDevice", "input_device", reader)
                4 -> inputSerialNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("inputSerialNumber", "input_serial_number", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value are skipped so the reader stays on the next key;
                    // a nested object or array under an unknown key is skipped as a whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property is required. A key that never appeared leaves its local null, which makes
        // missingProperty throw. If a key appears twice, the last value wins.
        return OmronStepParams(
            exerciseDate = exerciseDate ?: throw Util.missingProperty("exerciseDate",
                    "exercise_date", reader),
            step = step ?: throw Util.missingProperty("step", "step", reader),
            inputSource = inputSource ?: throw Util.missingProperty("inputSource", "input_source",
                    reader),
            inputDevice = inputDevice ?: throw Util.missingProperty("inputDevice", "input_device",
                    reader),
            inputSerialNumber = inputSerialNumber ?: throw
                    Util.missingProperty("inputSerialNumber", "input_serial_number", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OmronStepParams?): Unit {
        // Null is rejected instead of being written as JSON null; callers that need null wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exercise_date")
        stringAdapter.toJson(writer, value_.exerciseDate)
        writer.name("step")
        floatAdapter.toJson(writer, value_.step)
        writer.name("input_source")
        stringAdapter.toJson(writer, value_.inputSource)
        writer.name("input_device")
        stringAdapter.toJson(writer, value_.inputDevice)
        writer.name("input_serial_number")
        stringAdapter.toJson(writer, value_.inputSerialNumber)
        writer.endObject()
    }
}
