/*
 * Converts OmronWeightAndFatParams to and from a JSON object with snake_case keys using Moshi.
 * fromJson matches each key to its index in the options table and reads the value through shared
 * float, int and string adapters. It also keeps a bit mask that records whether the defaulted
 * "date" key was seen. If it was, the primary constructor is called directly; otherwise a
 * reflective defaults constructor is looked up once, cached and used. toJson writes all seven keys
 * in a fixed order.
 */
package com.telletia.android.omron

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OmronWeightAndFatParamsJsonAdapter(moshi: Moshi) : JsonAdapter<OmronWeightAndFatParams>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 6 in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "value",
        "type",
        "measured_at",
        "input_source",
        "input_device",
        "input_serial_number",
        "date"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "type")

    /**
     * One String adapter serves all four string fields, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "inputSource")

    /**
     * Caches the reflectively found constructor so the lookup normally runs only once; volatile
     * makes a write from one thread visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OmronWeightAndFatParams>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("OmronWeightAndFatParams").append(')')
    }

    override fun fromJson(reader: JsonReader): OmronWeightAndFatParams {
        var value_: Float? = null
        var type: Int? = null
        var measuredAt: Int? = null
        var inputSource: String? = null
        var inputDevice: String? = null
        var inputSerialNumber: String? = null
        var date: String? = null
        // All bits start set, meaning every parameter should take its default; clearing bit 0x40
        // (the seventh parameter, date) records that date was supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both name and value skipped so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // not later as a missing property.
                    value_ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                }
                1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                2 -> {
                    measuredAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measuredAt",
                        "measured_at", reader)
                }
                3 -> {
                    inputSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "inputSource", "input_source", reader)
                }
                4 -> {
                    inputDevice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "inputDevice", "input_device", reader)
                }
                5 -> {
                    inputSerialNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputSerialNumber", "input_serial_number", reader)
                }
                6 -> {
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                        "date", reader)
                    // "date" has a default value; mark it as present
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -65 is -1 with only bit 0x40 cleared, which happens only after a non-null date was read,
        // so all seven values are present and date can be cast directly.
        if (mask0 == -65) {
            return OmronWeightAndFatParams(
                value_ ?: throw Util.missingProperty("value__", "value", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                measuredAt ?: throw Util.missingProperty("measuredAt", "measured_at", reader),
                inputSource ?: throw Util.missingProperty("inputSource", "input_source", reader),
                inputDevice ?: throw Util.missingProperty("inputDevice", "input_device", reader),
                inputSerialNumber ?: throw Util.missingProperty("inputSerialNumber",
                    "input_serial_number", reader),
                date as String
            )
        } else {
            // The signature is the seven property types followed by an int mask and the defaults
            // marker, the shape Kotlin uses for constructors with default arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OmronWeightAndFatParams> = this.constructorRef ?:
            OmronWeightAndFatParams::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Here date is null and bit 0x40 in mask0 is still set, so the constructor applies
            // date's default; the trailing null fills the marker slot. Missing required fields
            // still throw missingProperty before the call.
            return localConstructor.newInstance(
                value_ ?: throw Util.missingProperty("value__", "value", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                measuredAt ?: throw Util.missingProperty("measuredAt", "measured_at", reader),
                inputSource ?: throw Util.missingProperty("inputSource", "input_source", reader),
                inputDevice ?: throw Util.missingProperty("inputDevice", "input_device", reader),
                inputSerialNumber ?: throw Util.missingProperty("inputSerialNumber",
                    "input_serial_number", reader),
                date,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OmronWeightAndFatParams?) {
        // A null object is rejected; nullable values must go through a nullSafe wrapper.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        // Keys are written in the same order as the options table, and date is always written even
        // when it held its default.
        writer.beginObject()
        writer.name("value")
        floatAdapter.toJson(writer, value_.value)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("measured_at")
        intAdapter.toJson(writer, value_.measuredAt)
        writer.name("input_source")
        stringAdapter.toJson(writer, value_.inputSource)
        writer.name("input_device")
        stringAdapter.toJson(writer, value_.inputDevice)
        writer.name("input_serial_number")
        stringAdapter.toJson(writer, value_.inputSerialNumber)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
