/*
 * Converts FitWeight to and from a JSON object with four required keys: value, type, measured_at
 * and input_source. It uses Float, Int and String adapters taken from the given Moshi instance.
 * Reading puts each key into a nullable local and builds FitWeight only after the object closes,
 * so a null key and a missing key are reported separately. The date property is never read or
 * written.
 */
package com.telletia.android.infra.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FitWeightJsonAdapter(moshi: Moshi) : JsonAdapter<FitWeight>() {
    /**
     * selectName returns the index into this list: 0 value, 1 type, 2 measured_at, 3 input_source,
     * or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "type",
        "measured_at", "input_source")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "value")

    /**
     * One Int adapter serves both type and measured_at.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "inputSource")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("FitWeight").append(')')
    }

    override fun fromJson(reader: JsonReader): FitWeight {
        // These start as null so a key that never appears can be told apart once the loop ends.
        var value: Float? = null
        var type: Int? = null
        var measuredAt: Int? = null
        var inputSource: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws at once through
                // Util.unexpectedNull, which names both the property and the JSON key. A repeated
                // key overwrites the earlier value.
                0 -> value = floatAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("value__", "value", reader)
                1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                2 -> measuredAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measuredAt", "measured_at", reader)
                3 -> inputSource = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("inputSource", "input_source", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null and throws here through Util.missingProperty. For
        // example, {"value":60.5,"type":1,"input_source":"x"} fails on measured_at. Because date
        // is not passed, every decoded FitWeight gets the default empty string.
        return FitWeight(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            measuredAt = measuredAt ?: throw Util.missingProperty("measuredAt", "measured_at", reader),
            inputSource = inputSource ?: throw Util.missingProperty("inputSource", "input_source", reader)
        )
    }

    /**
     * Writes all four keys in a fixed order; a null FitWeight is refused unless the adapter is
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FitWeight?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        floatAdapter.toJson(writer, value.value)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("measured_at")
        intAdapter.toJson(writer, value.measuredAt)
        writer.name("input_source")
        stringAdapter.toJson(writer, value.inputSource)
        writer.endObject()
    }
}
