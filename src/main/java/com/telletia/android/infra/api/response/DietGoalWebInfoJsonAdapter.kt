/*
 * Reads and writes DietGoalWebInfo as a JSON object with the keys webview_url, webview_type and
 * need_auth through Moshi. fromJson puts each recognized key into a local, skips any other key and
 * builds the object after endObject. toJson emits the three keys in declaration order. The two
 * integer fields share one adapter.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DietGoalWebInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DietGoalWebInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("webview_url", "webview_type",
            "need_auth")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "webViewUrl")
    /**
     * javaObjectType asks for the boxed java.lang.Integer type, which can hold null, matching the
     * Int? fields it serves.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            setOf(), "webViewType")

    /**
     * The capacity 37 is the exact length of the result: 21 characters of prefix, 15 of
     * DietGoalWebInfo and the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DietGoalWebInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): DietGoalWebInfo {
        reader.beginObject()
        var webViewUrl: String? = null
        var webViewType: Int? = null
        var needAuth: Int? = null
        while (reader.hasNext()) {
            // Indices 0 to 2 follow the order of options; a missing key leaves its field null.
            when (reader.selectName(options)) {
                0 -> webViewUrl = nullableStringAdapter.fromJson(reader)
                1 -> webViewType = nullableIntAdapter.fromJson(reader)
                2 -> needAuth = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DietGoalWebInfo(
                webViewUrl = webViewUrl, 
                webViewType = webViewType, 
                needAuth = needAuth
        )
    }

    override fun toJson(writer: JsonWriter, value_: DietGoalWebInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("webview_url")
        nullableStringAdapter.toJson(writer, value_.webViewUrl)
        writer.name("webview_type")
        nullableIntAdapter.toJson(writer, value_.webViewType)
        writer.name("need_auth")
        nullableIntAdapter.toJson(writer, value_.needAuth)
        writer.endObject()
    }
}
