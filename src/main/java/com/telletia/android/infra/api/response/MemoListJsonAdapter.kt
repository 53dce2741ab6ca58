/*
 * Converts MemoList to and from a JSON object whose "data" key holds an array of memo entries,
 * stored in the memo property. The list adapter is built from a List<MemoItem> parameterized type,
 * so each array element is decoded by the adapter Moshi supplies for MemoItem. A missing or null
 * "data" leaves memo null rather than failing.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MemoListJsonAdapter(moshi: Moshi) : JsonAdapter<MemoList>() {
    /**
     * The JSON key is "data" while the property is memo. Renaming one without the other breaks the
     * mapping in both directions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val nullableListOfMemoItemAdapter: JsonAdapter<List<MemoItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MemoItem::class.java),
            emptySet(), "memo")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("MemoList").append(')')
    }

    override fun fromJson(reader: JsonReader): MemoList {
        var memo: List<MemoItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> memo = nullableListOfMemoItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MemoList(
            memo = memo
        )
    }

    override fun toJson(writer: JsonWriter, value_: MemoList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("data")
            nullableListOfMemoItemAdapter.toJson(writer, value_.memo)
            endObject()
        }
    }
}
