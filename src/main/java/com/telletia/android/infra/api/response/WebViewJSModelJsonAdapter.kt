/*
 * Maps between a JSON object with twenty optional keys and WebViewJSModel, whose properties are
 * all nullable: nineteen are strings read through one shared String adapter, and webview_type is
 * an integer read through a boxed Int adapter. fromJson starts every local at null, fills each one
 * when its key turns up and skips unrecognised keys, so a partial or empty object still yields a
 * model with the remaining properties null. toJson emits all twenty names in the same order as the
 * name table, and neither direction checks for required fields.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebViewJSModelJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewJSModel>() {
    /**
     * The index of each name is what the when in fromJson matches, from 0 for source to 19 for
     * jwt, so adding or reordering a name means renumbering the branches; item-variant is spelled
     * with a hyphen, unlike the other keys, and reading depends on that exact spelling.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "screen", "refresh_token",
        "access_token", "logout", "message", "user_id", "login_type", "item-variant", "notice_id", "item_category",
        "item_name", "method", "value", "date", "nutrient", "timing", "webview_url", "webview_type", "jwt")
    /**
     * This single adapter serves all nineteen String properties, even though the lookup is
     * labelled source.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "source")
    /**
     * javaObjectType requests the boxed Integer type, so a JSON null for webview_type is read as
     * null instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "webViewType")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WebViewJSModel").append(')')
    }

    override fun fromJson(reader: JsonReader): WebViewJSModel {
        var source: String? = null
        var screen: String? = null
        var refreshToken: String? = null
        var accessToken: String? = null
        var logout: String? = null
        var message: String? = null
        var userId: String? = null
        var loginType: String? = null
        var itemVariant: String? = null
        var noticeId: String? = null
        var itemCategory: String? = null
        var itemName: String? = null
        var method: String? = null
        var value: String? = null
        var date: String? = null
        var nutrient: String? = null
        var timing: String? = null
        var webViewUrl: String? = null
        var webViewType: Int? = null
        var jwt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value; for example {"screen":"a","screen":"b"}
            // leaves screen as "b".
            when (reader.selectName(options)) {
                0 -> source = nullableStringAdapter.fromJson(reader)
                1 -> screen = nullableStringAdapter.fromJson(reader)
                2 -> refreshToken = nullableStringAdapter.fromJson(reader)
                3 -> accessToken = nullableStringAdapter.fromJson(reader)
                4 -> logout = nullableStringAdapter.fromJson(reader)
                5 -> message = nullableStringAdapter.fromJson(reader)
                6 -> userId = nullableStringAdapter.fromJson(reader)
                7 -> loginType = nullableStringAdapter.fromJson(reader)
                8 -> itemVariant = nullableStringAdapter.fromJson(reader)
                9 -> noticeId = nullableStringAdapter.fromJson(reader)
                10 -> itemCategory = nullableStringAdapter.fromJson(reader)
                11 -> itemName = nullableStringAdapter.fromJson(reader)
                12 -> method = nullableStringAdapter.fromJson(reader)
                13 -> value = nullableStringAdapter.fromJson(reader)
                14 -> date = nullableStringAdapter.fromJson(reader)
                15 -> nutrient = nullableStringAdapter.fromJson(reader)
                16 -> timing = nullableStringAdapter.fromJson(reader)
                17 -> webViewUrl = nullableStringAdapter.fromJson(reader)
                // webview_type is the only key read as a number, so a value like 2 gives
                // webViewType = 2.
                18 -> webViewType = nullableIntAdapter.fromJson(reader)
                19 -> jwt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned after this object
        // for whatever reads next.
        reader.endObject()
        return WebViewJSModel(
            source = source,
            screen = screen,
            refreshToken = refreshToken,
            accessToken = accessToken,
            logout = logout,
            message = message,
            userId = userId,
            loginType = loginType,
            itemVariant = itemVariant,
            noticeId = noticeId,
            itemCategory = itemCategory,
            itemName = itemName,
            method = method,
            value = value,
            date = date,
            nutrient = nutrient,
            timing = timing,
            webViewUrl = webViewUrl,
            webViewType = webViewType,
            jwt = jwt
        )
    }

    /**
     * A null model is rejected with NullPointerException; wrapping the adapter with nullSafe()
     * lets a null be written instead.
     */
    override fun toJson(writer: JsonWriter, value_: WebViewJSModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; whether such a pair actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("screen")
        nullableStringAdapter.toJson(writer, value_.screen)
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("logout")
        nullableStringAdapter.toJson(writer, value_.logout)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("login_type")
        nullableStringAdapter.toJson(writer, value_.loginType)
        // The hyphenated name must match the reading table exactly, or a written model would not
        // read back its itemVariant.
        writer.name("item-variant")
        nullableStringAdapter.toJson(writer, value_.itemVariant)
        writer.name("notice_id")
        nullableStringAdapter.toJson(writer, value_.noticeId)
        writer.name("item_category")
        nullableStringAdapter.toJson(writer, value_.itemCategory)
        writer.name("item_name")
        nullableStringAdapter.toJson(writer, value_.itemName)
        writer.name("method")
        nullableStringAdapter.toJson(writer, value_.method)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("nutrient")
        nullableStringAdapter.toJson(writer, value_.nutrient)
        writer.name("timing")
        nullableStringAdapter.toJson(writer, value_.timing)
        writer.name("webview_url")
        nullableStringAdapter.toJson(writer, value_.webViewUrl)
        writer.name("webview_type")
        // The Int adapter writes webViewType as a JSON number, the one non-string value in the
        // output.
        nullableIntAdapter.toJson(writer, value_.webViewType)
        writer.name("jwt")
        nullableStringAdapter.toJson(writer, value_.jwt)
        writer.endObject()
    }
}
