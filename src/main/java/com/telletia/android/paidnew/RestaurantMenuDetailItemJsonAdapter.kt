/*
 * Reads and writes RestaurantMenuDetailItem as a JSON object with the keys id, isChecked, name and
 * parentName, handing each value to one of three delegate adapters that init gets from Moshi.
 * fromJson keeps values in locals, with flags for which keys appeared, then builds a new item and
 * assigns only those. Keys that are absent therefore keep the class defaults. toJson always writes
 * all four keys, nulls included.
 */
package com.telletia.android.paidnew

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestaurantMenuDetailItemJsonAdapter(moshi: Moshi) : JsonAdapter<RestaurantMenuDetailItem>() {

    /**
     * Key order sets the index selectName returns: 0 id, 1 isChecked, 2 name, 3 parentName, and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isChecked", "name", "parentName")

    private val nullableLongAdapter: JsonAdapter<Long?>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val nullableStringAdapter: JsonAdapter<String?>
    override fun toString(): String {
        val prefix = "GeneratedJsonAdapter("
        val suffix = ")"
        val sizeRestaurantMenuDetailItem = 46
        val stringBuilder = StringBuilder(sizeRestaurantMenuDetailItem) // init capacity
        return stringBuilder.append(prefix).append("RestaurantMenuDetailItem").append(suffix).toString()
    }

    override fun fromJson(reader: JsonReader): RestaurantMenuDetailItem {
        var id: Long? = null
        var isChecked: Boolean? = null
        var name: String? = null
        var parentName: String? = null
        // The flags tell a key sent as JSON null from a missing key: an explicit null overwrites
        // the field, while a missing key leaves the default.
        var isSetName = false
        var isSetParentName = false
        var isSetId = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    isSetId = true
                }

                // isChecked may be missing, but a null result becomes a JsonDataException naming
                // the field.
                1 -> isChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChecked", "isChecked", reader)
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    isSetName = true
                }

                3 -> {
                    parentName = nullableStringAdapter.fromJson(reader)
                    isSetParentName = true
                }

                -1 -> {
                    // Unknown name, skip it.

                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The new item starts with its defaults; isChecked falls back to false when the key was
        // missing.
        return RestaurantMenuDetailItem()
                .also {
                    if (isSetId) {
                        it.id = id
                    }
                    it.isChecked = isChecked ?: it.isChecked
                    if (isSetName) {
                        it.name = name
                    }
                    if (isSetParentName) {
                        it.parentName = parentName
                    }
                }
    }

    override fun toJson(writer: JsonWriter, value_: RestaurantMenuDetailItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are written as JSON null, so every key appears in the output.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("isChecked")
        booleanAdapter.toJson(writer, value_.isChecked)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("parentName")
        nullableStringAdapter.toJson(writer, value_.parentName)
        writer.endObject()
    }

    init {
        val emptySet = emptySet<Annotation>()
        // The boxed Long type lets id be null, while isChecked uses the primitive boolean type.
        nullableLongAdapter = moshi.adapter(Long::class.javaObjectType, emptySet, "id")
        booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet, "isChecked")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "name")
    }
}
