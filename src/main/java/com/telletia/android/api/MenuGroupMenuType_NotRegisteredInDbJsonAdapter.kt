/*
 * Converts MenuGroupMenuType.NotRegisteredInDb to and from a JSON object carrying a single numeric
 * "uniqueId". While reading, it loops over the object's names, stores "uniqueId" and discards
 * everything else. Writing outputs just that field. The nested Long adapter is looked up once,
 * from the Moshi instance given at construction.
 */
package com.telletia.android.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MenuGroupMenuType_NotRegisteredInDbJsonAdapter(moshi: Moshi) : JsonAdapter<MenuGroupMenuType.NotRegisteredInDb>() {

    private val options: JsonReader.Options = JsonReader.Options.of("uniqueId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "uniqueId")

    override fun fromJson(reader: JsonReader): MenuGroupMenuType.NotRegisteredInDb {
        var uniqueId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means any unmatched name, including the type label written by the
            // polymorphic adapter, and both that name and its value are skipped. If "uniqueId"
            // appears twice, the later value wins, and a JSON null throws straight away.
            when (reader.selectName(options)) {
                0 -> uniqueId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueId", "uniqueId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with uniqueId unset, for example from {"other":1}, raises a
        // missing-property error naming "uniqueId".
        return MenuGroupMenuType.NotRegisteredInDb(
                uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "uniqueId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MenuGroupMenuType.NotRegisteredInDb?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uniqueId")
        longAdapter.toJson(writer, value_.uniqueId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MenuGroupMenuType.NotRegisteredInDb)"
}
