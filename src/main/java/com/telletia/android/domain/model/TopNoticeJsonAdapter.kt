/*
 * Converts TopNotice objects to and from JSON objects with snake_case keys using Moshi. Reading
 * walks the object once, matching each key against a fixed option table and passing its value to a
 * nullable String or Int adapter. Writing emits all seven keys in a fixed order through the same
 * two adapters, which are built once from the supplied Moshi.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class TopNoticeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopNotice>() {

    /**
     * Each name's position here is the index selectName returns, so the numbered branches in
     * fromJson rely on this order; reordering would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "background_image_url", "icon_image_url",
        "title", "message",
        "webview_url", "webview_type",
        "need_auth"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "backgroundImageUrl")
    /**
     * javaObjectType requests boxed Integer, so a JSON null reads as Kotlin null instead of
     * failing as a primitive int.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "webViewType")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TopNotice {
        // Every field starts null, so a key absent from the JSON leaves that property null instead
        // of raising an error.
        var backgroundImageUrl: String? = null
        var iconUrl: String? = null
        var title: String? = null
        var message: String? = null
        var webViewUrl: String? = null
        var webViewType: Int? = null
        var needAuth: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options, and those names and their values are
            // skipped. A repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> backgroundImageUrl = nullableStringAdapter.fromJson(reader)
                1 -> iconUrl = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> message = nullableStringAdapter.fromJson(reader)
                4 -> webViewUrl = nullableStringAdapter.fromJson(reader)
                5 -> webViewType = nullableIntAdapter.fromJson(reader)
                6 -> needAuth = nullableIntAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return TopNotice(
            backgroundImageUrl = backgroundImageUrl,
            iconImageUrl = iconUrl,
            title = title,
            message = message,
            webViewUrl = webViewUrl,
            webViewType = webViewType,
            needAuth = needAuth
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TopNotice?) {
        // Null fields inside a TopNotice are allowed, but a null TopNotice itself throws.
        val item = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("background_image_url")
        nullableStringAdapter.toJson(writer, item.backgroundImageUrl)
        writer.name("icon_image_url")
        nullableStringAdapter.toJson(writer, item.iconImageUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, item.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, item.message)
        writer.name("webview_url")
        nullableStringAdapter.toJson(writer, item.webViewUrl)
        writer.name("webview_type")
        nullableIntAdapter.toJson(writer, item.webViewType)
        writer.name("need_auth")
        nullableIntAdapter.toJson(writer, item.needAuth)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TopNotice)"
}
