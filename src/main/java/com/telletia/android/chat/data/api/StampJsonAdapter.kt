/*
 * Converts Stamp objects to and from JSON with Moshi, covering the stamp_id, image_url and sort
 * keys. fromJson accepts the keys in any order and requires all three, and toJson writes them back
 * in a fixed order.
 */
package com.telletia.android.chat.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StampJsonAdapter(moshi: Moshi) : JsonAdapter<Stamp>() {
    /**
     * The indices 0, 1 and 2 that selectName returns follow this key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stamp_id", "image_url", "sort")
    /**
     * Serves both stamp_id and image_url, which must be non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "sort")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Stamp)"
    }

    override fun fromJson(reader: JsonReader): Stamp {
        var id: String? = null
        var imageUrl: String? = null
        var sort: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Every Stamp field rejects JSON null, image_url included, unlike the nullable
                    // fields of ChallengePost.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "stamp_id", reader)
                    }
                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "image_url", reader)
                    }
                }
                2 -> {
                    // sort must be a JSON number that fits an Int, or the int adapter throws.
                    sort = intAdapter.fromJson(reader)
                    if (sort == null) {
                        throw Util.unexpectedNull("sort", "sort", reader)
                    }
                }
                -1 -> {
                    // Keys outside options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three keys that is missing from the object makes missingProperty throw here,
        // after the whole object has been consumed.
        return Stamp(
            id = id ?: throw Util.missingProperty("id", "stamp_id", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Stamp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stamp_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("sort")
        // sort is boxed so the Int can go through the generic int adapter.
        intAdapter.toJson(writer, Integer.valueOf(value_.sort))
        writer.endObject()
    }
}
