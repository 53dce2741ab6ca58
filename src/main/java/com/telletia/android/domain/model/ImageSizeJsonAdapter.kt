/*
 * Converts ImageSize to and from a JSON object with integer "height" and "width" keys, using
 * Moshi's streaming reader and writer. fromJson matches each key against a prebuilt options table
 * and decodes values with one shared Int adapter. It rejects explicit nulls, skips unknown keys,
 * then overwrites only the fields it found on a freshly constructed ImageSize. toJson always
 * writes both keys.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageSizeJsonAdapter(moshi: Moshi) : JsonAdapter<ImageSize>() {
    /**
     * selectName returns the position of a name in this table, so height is 0 and width is 1;
     * reordering these names would swap the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("height", "width")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "height")
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ImageSize").append(')') }


    /** Called to read the JSON form of `T` and return the value.    */
    override fun fromJson(reader: JsonReader): ImageSize {
        var height: Int? = null
        var width: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    height = intAdapter.fromJson(reader)
                    if (height == null) {
                        throw Util.unexpectedNull("height", "height", reader)
                    }
                }
                1 -> {
                    width = intAdapter.fromJson(reader)
                    if (width == null) {
                        throw Util.unexpectedNull("width", "width", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the JSON keeps whatever ImageSize() sets, so {"width":5} yields width
        // 5 and the constructor's height.
        return ImageSize().apply {
            this.height = height ?: this.height
            this.width = width ?: this.width
        }
    }

    /** Called to write `value` as JSON.    */
    override fun toJson(writer: JsonWriter, value: ImageSize?) {
        // Null is refused here rather than written, so callers needing nullable output must wrap
        // the adapter as the message says.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.endObject()
    }
}
