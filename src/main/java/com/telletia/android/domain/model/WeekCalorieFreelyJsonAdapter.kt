/*
 * Converts between WeekCalorieFreely and JSON, using the snake_case keys as they appear on the
 * wire rather than the property names. Reading matches each key by its index in options into a
 * local variable and builds the object once the object ends. Writing emits all four keys in the
 * same order, and the two string fields and the two numeric fields each share one adapter.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WeekCalorieFreelyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeekCalorieFreely>() {
    private val options: JsonReader.Options = JsonReader.Options
        .of("webview_url", "webview_type", "need_auth", "button_label")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "webViewUrl",
    )
    /**
     * javaObjectType selects the boxed java.lang.Integer adapter, so the value can be null instead
     * of a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "webViewType",
    )

    override fun fromJson(reader: JsonReader): WeekCalorieFreely {
        reader.beginObject()
        var webViewUrl: String? = null
        var webViewType: Int? = null
        var needAuth: Int? = null
        var buttonLabel: String? = null

        while (reader.hasNext()) {
            // Indices follow options: 1 and 2 go to the Int adapter, and 0 and 3 to the string
            // adapter. A new key needs an entry there and a branch here with the same index.
            when (reader.selectName(options)) {
                0 -> webViewUrl = nullableStringAdapter.fromJson(reader)
                1 -> webViewType = nullableIntAdapter.fromJson(reader)
                2 -> needAuth = nullableIntAdapter.fromJson(reader)
                3 -> buttonLabel = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WeekCalorieFreely(
            webViewUrl = webViewUrl,
            webViewType = webViewType,
            needAuth = needAuth,
            buttonLabel = buttonLabel,
        )
    }

    override fun toJson(writer: JsonWriter, value: WeekCalorieFreely?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("webview_url")
        nullableStringAdapter.toJson(writer, value.webViewUrl)
        writer.name("webview_type")
        nullableIntAdapter.toJson(writer, value.webViewType)
        writer.name("need_auth")
        nullableIntAdapter.toJson(writer, value.needAuth)
        writer.name("button_label")
        nullableStringAdapter.toJson(writer, value.buttonLabel)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("WeekCalorieFreely").append(')')
    }
}
