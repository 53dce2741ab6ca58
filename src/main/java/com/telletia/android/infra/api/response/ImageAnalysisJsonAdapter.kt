/*
 * Converts between a JSON object with the keys automatic_registration, overwrite and flag and an
 * ImageAnalysis, in both directions, through one String adapter created at construction. fromJson
 * collects the three values into locals while it scans the keys and builds the object only after
 * the closing brace. toJson writes the keys in that same fixed order.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * `ImageAnalysis` の Moshi adapter。
 *
 * `automatic_registration` / `overwrite` / `flag` の 3 フィールドはすべて必須の String で、
 * 欠損/null の場合は例外を投げる。
 */
public class ImageAnalysisJsonAdapter public constructor(moshi: Moshi) : JsonAdapter<ImageAnalysis>() {
    /**
     * Each value lands in a local that stays null until its key is seen, and a repeated key
     * overwrites the earlier value. A JSON null throws at once rather than at the end.
     */
    public override fun fromJson(reader: JsonReader): ImageAnalysis {
        var automaticRegistration: String? = null
        var overwrite: String? = null
        var flag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers are positions in options, so reordering that list without
            // renumbering these branches would store values in the wrong fields.
            when (reader.selectName(options)) {
                0 ->
                    automaticRegistration = nonNullString.fromJson(reader) ?: throw Util.unexpectedNull(
                        "automaticRegistration",
                        "automatic_registration",
                        reader,
                    )
                1 -> overwrite = nonNullString.fromJson(reader) ?: throw Util.unexpectedNull(
                    "overwrite",
                    "overwrite",
                    reader,
                )
                2 -> flag = nonNullString.fromJson(reader) ?: throw Util.unexpectedNull("flag", "flag", reader)
                -1 -> {
                    // The name and value of an unknown key are consumed together so the reader
                    // stays aligned; for example, {"x":1,"flag":"a"} skips x and still reads flag.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run only after endObject, so an absent key is reported once the
        // whole object has been consumed.
        return ImageAnalysis(
            automaticRegistration = automaticRegistration ?: throw Util.missingProperty(
                "automaticRegistration",
                "automatic_registration",
                reader,
            ),
            overwrite = overwrite ?: throw Util.missingProperty("overwrite", "overwrite", reader),
            flag = flag ?: throw Util.missingProperty("flag", "flag", reader),
        )
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("automatic_registration", "overwrite", "flag")

    /**
     * One String adapter serves all three fields, although it is requested with the first field's
     * name.
     */
    private val nonNullString = moshi.adapter<String>(String::class.java, emptySet(), "automaticRegistration")

    public override fun toJson(writer: JsonWriter, value: ImageAnalysis?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("automatic_registration")
        nonNullString.toJson(writer, value.automaticRegistration)
        writer.name("overwrite")
        nonNullString.toJson(writer, value.overwrite)
        writer.name("flag")
        nonNullString.toJson(writer, value.flag)
        writer.endObject()
    }

    /**
     * A capacity of 35 is the exact length of "GeneratedJsonAdapter(ImageAnalysis)", 21 + 13 + 1,
     * so the builder never regrows.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ImageAnalysis").append(')')
    }
}
