/*
 * Converts a JSON object with keys menu_group_id, menu_group_name, updated_at and img to and from
 * a MenuGroupResponse. fromJson streams through the object and stores each known key in a local
 * variable, skipping any other key. It then builds the response, and throws when any of the three
 * required values is null or absent. toJson writes the four keys in a fixed order, using the same
 * per-type adapters as fromJson.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class MenuGroupResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MenuGroupResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so the numbered branches
   * in fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("menu_group_id",
      "menu_group_name", "updated_at", "img")

  /**
   * Used for both menu_group_id and updated_at.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "menuGroupId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "menuGroupName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageUrl")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MenuGroupResponse").append(')') }

  override fun fromJson(reader: JsonReader): MenuGroupResponse {
    var menuGroupId: Long? = null
    var menuGroupName: String? = null
    var updatedAt: Long? = null
    var imageUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, while an absent key is caught only after the loop by
        // missingProperty.
        0 -> menuGroupId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menuGroupId",
            "menu_group_id", reader)
        1 -> menuGroupName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("menuGroupName", "menu_group_name", reader)
        2 -> updatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updated_at", reader)
        // img may be null or absent, and both cases leave imageUrl null.
        3 -> imageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key is repeated, only its last value is kept, because each match overwrites the local
    // variable.
    return MenuGroupResponse(
        menuGroupId = menuGroupId ?: throw Util.missingProperty("menuGroupId", "menu_group_id",
            reader),
        menuGroupName = menuGroupName ?: throw Util.missingProperty("menuGroupName",
            "menu_group_name", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        imageUrl = imageUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: MenuGroupResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("menu_group_id")
    longAdapter.toJson(writer, value_.menuGroupId)
    writer.name("menu_group_name")
    stringAdapter.toJson(writer, value_.menuGroupName)
    writer.name("updated_at")
    longAdapter.toJson(writer, value_.updatedAt)
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
