/*
 * Reads and writes RemoteConfigUserIdsListJson with Moshi. It matches the single key userIDs and
 * hands the list itself to a List<String> adapter taken from the Moshi instance passed in. The
 * options table and that delegate are built once per adapter and reused on every call.
 */
package com.telletia.android.infra.api.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RemoteConfigUserIdsListJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteConfigUserIdsListJson>() {
    /**
     * For userIDs, selectName returns index 0 of this table; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userIDs")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "userIds")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("RemoteConfigUserIdsListJson")
        append(')')
    }

    /**
     * A missing or null userIDs key leaves userIds null instead of failing, and if the key appears
     * twice the later value wins.
     */
    override fun fromJson(reader: JsonReader): RemoteConfigUserIdsListJson {
        reader.beginObject()
        var userIds: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userIds = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader lined up on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteConfigUserIdsListJson(
            userIds = userIds
        )
    }

    /**
     * The list, null or not, goes to the delegate under userIDs; a null wrapper object is refused
     * unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RemoteConfigUserIdsListJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userIDs")
        nullableListOfStringAdapter.toJson(writer, value.userIds)
        writer.endObject()
    }
}
