/*
 * Converts a BarcodeMenuResponse between JSON and Kotlin with Moshi. It has four required strings,
 * an optional store name and an optional integer flag. fromJson matches keys by their index in
 * options and skips unknown ones. A required key that holds null fails immediately, and a required
 * key that is absent fails after endObject when the response is built. toJson writes all six keys
 * in a fixed order and refuses a null response.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BarcodeMenuResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BarcodeMenuResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "restaurant_menu_id",
        "store_name",
        "name",
        "img",
        "source_image_url",
        "is_shared_menu",
    )

    /**
     * Both String adapters are requested for the same type. What separates required from optional
     * strings is only whether fromJson accepts a null result from the adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "restaurantMenuId"
    )

    /**
     * Only store_name is read through this adapter, which is why a null store name is kept rather
     * than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "storeName")

    /**
     * The shared-menu flag is read as a nullable Int, so both absence and null leave it null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "isSharedMenu"
    )

    override fun toString(): String {
        return (41).run {
            StringBuilder(this)
        }.run {
            append("GeneratedJsonAdapter(").append("BarcodeMenuResponse").append(')')
            toString()
        }
    }

    override fun fromJson(reader: JsonReader): BarcodeMenuResponse {
        reader.beginObject()
        var restaurantMenuId: String? = null
        var storeName: String? = null
        var name: String? = null
        var img: String? = null
        var sourceImageUrl: String? = null
        var isSharedMenu: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // restaurant_menu_id, name, img and source_image_url all follow this pattern: a
                // JSON null throws unexpectedNull as soon as that value is read.
                0 -> restaurantMenuId = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "restaurantMenuId",
                        "restaurant_menu_id", reader
                    )
                1 -> storeName = this.nullableStringAdapter.fromJson(reader)
                // The Kotlin property and the JSON key have the same name here, so "name" appears
                // twice in the error call.
                2 -> name = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> img = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("img", "img", reader)
                4 -> sourceImageUrl = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "sourceImageUrl",
                        "source_image_url", reader
                    )
                // No null check is made here, matching the nullable isSharedMenu passed to the
                // constructor.
                5 -> isSharedMenu = this.intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required keys that are absent are caught here, after the object has been fully read. For
        // example, an object with restaurant_menu_id, name and img but no source_image_url fails
        // with missingProperty for sourceImageUrl. storeName and isSharedMenu are passed on
        // unchecked.
        return BarcodeMenuResponse(restaurantMenuId =
            restaurantMenuId
                ?: throw Util.missingProperty(
                    "restaurantMenuId",
                    "restaurant_menu_id", reader
                ),
            storeName = storeName,
            name = name
                ?: throw Util.missingProperty(
                    "name", "name",
                    reader
                ),
            img = img
                ?: throw Util.missingProperty(
                    "img", "img",
                    reader
                ),
            sourceImageUrl = sourceImageUrl
                ?: throw Util.missingProperty(
                    "sourceImageUrl",
                    "source_image_url", reader
                ),
            isSharedMenu = isSharedMenu
        )
    }

    /**
     * The order of the written keys follows options, and the two optional properties are written
     * even when they are null.
     */
    override fun toJson(writer: JsonWriter, value_: BarcodeMenuResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("restaurant_menu_id")
        this.stringAdapter.toJson(writer, value_.restaurantMenuId)
        writer.name("store_name")
        this.nullableStringAdapter.toJson(writer, value_.storeName)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("img")
        this.stringAdapter.toJson(writer, value_.img)
        writer.name("source_image_url")
        this.stringAdapter.toJson(writer, value_.sourceImageUrl)
        writer.name("is_shared_menu")
        this.intAdapter.toJson(writer, value_.isSharedMenu)
        writer.endObject()
    }
}
