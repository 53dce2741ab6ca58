/*
 * Reads and writes LeanMethod as a JSON object with webview_url, webview_type and need_auth keys.
 * fromJson walks the object once. The options table maps each key to an index, and the index
 * routes the value to a nullable String or nullable Int adapter. Unlike the ImageSize adapter,
 * null values and missing keys are accepted and simply leave the field null. toJson writes all
 * three names and passes each value, null or not, to its adapter.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeanMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeanMethod>() {
    /**
     * The order here fixes the indexes 0, 1 and 2 matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("webview_url",
        "webview_type", "need_auth")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "webViewUrl")
    /**
     * javaObjectType requests the boxed Integer so the adapter can return null; needAuth reuses
     * this same adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "webViewType")

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("LeanMethod").append(')') }


    /** Called to read the JSON form of `T` and return the value.    */
    override fun fromJson(reader: JsonReader): LeanMethod {
        var webViewUrl: String? = null
        var webViewType: Int? = null
        var needAuth: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> webViewUrl = nullableStringAdapter.fromJson(reader)
                1 -> webViewType = nullableIntAdapter.fromJson(reader)
                // If a key repeats, the later value overwrites the earlier one.
                2 -> needAuth = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LeanMethod(
            webViewUrl = webViewUrl,
            webViewType = webViewType,
            needAuth = needAuth
        )
    }

    /** Called to write `value` as JSON.    */
    override fun toJson(writer: JsonWriter, value: LeanMethod?) {
        // A null LeanMethod itself is refused even though its fields may all be null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("webview_url")
        nullableStringAdapter.toJson(writer, value.webViewUrl)
        writer.name("webview_type")
        nullableIntAdapter.toJson(writer, value.webViewType)
        writer.name("need_auth")
        nullableIntAdapter.toJson(writer, value.needAuth)
        writer.endObject()
    }
}
