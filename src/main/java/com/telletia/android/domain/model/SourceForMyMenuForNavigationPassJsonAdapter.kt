/*
 * Converts a SourceForMyMenuForNavigationPass to and from a JSON object with two required keys,
 * nutrition and description. fromJson collects both values in locals and fails if either is null
 * or absent, and toJson writes them back under the same names.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
internal class SourceForMyMenuForNavigationPassJsonAdapter(moshi: Moshi) :
    JsonAdapter<SourceForMyMenuForNavigationPass?>() {

    /**
     * The order of the names here fixes the branch numbers used in fromJson: nutrition is 0 and
     * description is 1.
     */
    private val options: JsonReader.Options

    private val nutritionAdapter: JsonAdapter<Nutrition> =
        moshi.adapter(Nutrition::class.java, emptySet(), "nutrition")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    init {
        options = JsonReader.Options.of("nutrition", "description")
    }

    public override fun fromJson(reader: JsonReader): SourceForMyMenuForNavigationPass {
        var nutrition: Nutrition? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "nutrition": null fails immediately through unexpectedNull.
                    nutrition = nutritionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nutrition", "nutrition", reader)
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                }
                -1 -> {
                    // Unknown keys are skipped name and value together, so extra fields in the
                    // input are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"nutrition": {...}} with no description reads fine but fails here with
        // missingProperty("description", "description").
        return SourceForMyMenuForNavigationPass(
            nutrition = nutrition ?: throw Util.missingProperty("nutrition", "nutrition", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                reader)
        )
    }

    /**
     * Throws on a null value, and otherwise always writes both keys in the same order that
     * fromJson accepts.
     */
    public override fun toJson(writer: JsonWriter, value_: SourceForMyMenuForNavigationPass?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nutrition")
        nutritionAdapter.toJson(writer, value_.nutrition)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    public override fun toString(): String {
        // The capacity is 21 + 32 + 1 = 54, which matches the prefix, the type name and the
        // closing parenthesis.
        val sb = StringBuilder(54)
        sb.append("GeneratedJsonAdapter(").append("SourceForMyMenuForNavigationPass").append(')')
        return sb.toString()
    }
}
