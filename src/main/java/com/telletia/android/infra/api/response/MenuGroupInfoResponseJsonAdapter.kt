/*
 * Reads and writes MenuGroupInfoResponse, whose only JSON key, menus, holds a list of
 * MenuGroupDetailResponse decoded through a list adapter resolved from Moshi. The list is
 * required: fromJson rejects both an explicit null and a missing key.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MenuGroupInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuGroupInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("menus")

    private val listOfMenuGroupDetailResponseAdapter:
            JsonAdapter<List<MenuGroupDetailResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                MenuGroupDetailResponse::class.java), emptySet(),
                "menuList")

    /**
     * Capacity 43 equals 21 prefix characters, 21 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MenuGroupInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MenuGroupInfoResponse {
        reader.beginObject()
        var menuList: List<MenuGroupDetailResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here with unexpectedNull, naming property menuList
                    // and key menus.
                    menuList =
                        listOfMenuGroupDetailResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("menuList", "menus", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves menuList null, and it fails with missingProperty only after the
        // whole object has been read.
        return MenuGroupInfoResponse(
            menuList = menuList ?: throw Util.missingProperty("menuList", "menus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MenuGroupInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menus")
        listOfMenuGroupDetailResponseAdapter.toJson(writer, value.menuList)
        writer.endObject()
    }
}
