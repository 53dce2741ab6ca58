/*
 * Converts MenuGroupMealInfoRegisterInfo to and from JSON with Moshi's streaming reader and
 * writer. fromJson collects fields into local variables in any key order and builds the data class
 * only after the object closes, while toJson writes the five keys in a fixed order. Both
 * directions share the options table and two delegate adapters obtained from the Moshi instance at
 * construction.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MenuGroupMealInfoRegisterInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MenuGroupMealInfoRegisterInfo>() {

    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("self_menu_id", "analyzed_menu_id", "general_menu_id",
            "restaurant_menu_id", "percentage")

    /**
     * One boxed Long adapter, typed to yield null, serves all four id fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "selfMenuId")

    /**
     * Typed non-null, yet fromJson still checks its result and turns a null into an
     * unexpected-null error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "percentage")

    /**
     * 51 is only the builder's starting capacity, not a length limit.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("MenuGroupMealInfoRegisterInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): MenuGroupMealInfoRegisterInfo {
        var selfMenuId: Long? = null
        var analyzedMenuId: Long? = null
        var generalMenuId: Long? = null
        var restaurantMenuId: Long? = null
        var percentage: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values; a repeated known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> selfMenuId = nullableLongAdapter.fromJson(reader)
                1 -> analyzedMenuId = nullableLongAdapter.fromJson(reader)
                2 -> generalMenuId = nullableLongAdapter.fromJson(reader)
                3 -> restaurantMenuId = nullableLongAdapter.fromJson(reader)
                // An explicit null percentage fails here at once, whereas an absent key is only
                // caught after the object ends.
                4 -> percentage = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("percentage", "percentage", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing id keys stay null but a missing percentage throws: {"percentage": 40} yields
        // four null ids and 40, while {"self_menu_id": 5} fails.
        return MenuGroupMealInfoRegisterInfo(selfMenuId = selfMenuId, analyzedMenuId = analyzedMenuId,
                generalMenuId = generalMenuId, restaurantMenuId = restaurantMenuId,
                percentage = percentage ?: throw Util.missingProperty("percentage", "percentage", reader))
    }

    /**
     * Rejects a null top-level value; callers that need null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MenuGroupMealInfoRegisterInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("self_menu_id")
        nullableLongAdapter.toJson(writer, value_.selfMenuId)
        writer.name("analyzed_menu_id")
        nullableLongAdapter.toJson(writer, value_.analyzedMenuId)
        writer.name("general_menu_id")
        nullableLongAdapter.toJson(writer, value_.generalMenuId)
        writer.name("restaurant_menu_id")
        nullableLongAdapter.toJson(writer, value_.restaurantMenuId)
        writer.name("percentage")
        intAdapter.toJson(writer, value_.percentage)
        writer.endObject()
    }
}
