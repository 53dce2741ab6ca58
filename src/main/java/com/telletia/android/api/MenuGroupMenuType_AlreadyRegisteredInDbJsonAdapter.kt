/*
 * Converts MenuGroupMenuType.AlreadyRegisteredInDb to and from a JSON object whose one field is
 * the numeric "id". Reading walks every name in the object, keeps the "id" value and skips all
 * other fields. Writing emits only "id". The Long adapter comes from the Moshi instance passed to
 * the constructor.
 */
package com.telletia.android.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MenuGroupMenuType_AlreadyRegisteredInDbJsonAdapter(moshi: Moshi) : JsonAdapter<MenuGroupMenuType.AlreadyRegisteredInDb>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): MenuGroupMenuType.AlreadyRegisteredInDb {
        var id: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "id" and -1 for any other name. The -1 branch also drops the
            // "menu_group_menu_type" label that the polymorphic adapter leaves in the object. A
            // repeated "id" overwrites the earlier one, and an explicit null fails at once.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "id", such as {}, is consumed fully and then throws a missing-property
        // error.
        return MenuGroupMenuType.AlreadyRegisteredInDb(
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MenuGroupMenuType.AlreadyRegisteredInDb?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MenuGroupMenuType.AlreadyRegisteredInDb)"
}
