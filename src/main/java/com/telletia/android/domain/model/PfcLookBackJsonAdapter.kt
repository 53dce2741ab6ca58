/*
 * Converts PfcLookBack to and from a JSON object with Moshi, reusing three nullable delegate
 * adapters for String, boxed Int and PfcBalance. fromJson collects each recognised key into a
 * local, skips unknown ones and passes all five locals to the constructor, so any missing key
 * becomes null. toJson writes the five keys in a fixed order.
 */
package com.telletia.android.domain.model

import com.telletia.android.infra.api.response.PfcBalance
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PfcLookBackJsonAdapter(moshi: Moshi): JsonAdapter<PfcLookBack>() {
    /**
     * Index positions 0 to 4 match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("webview_url", "webview_type", "need_auth", "pfc_percentage_basis",
                    "pfc_percentage")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "webViewUrl")

    /**
     * javaObjectType asks for the boxed Integer type, matching the Int? fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "webViewType")

    /**
     * Both PfcBalance fields share this one adapter.
     */
    private val nullablePfcBalanceAdapter: JsonAdapter<PfcBalance?> =
            moshi.adapter(PfcBalance::class.java, emptySet(), "pfcPercentageBasis")

    override fun toString(): String {
        return "GeneratedJsonAdapter(PfcLookBack)"
    }

    /**
     * No _set flags are needed, because every constructor parameter is nullable, so an absent key
     * and a JSON null both end as null.
     */
    override fun fromJson(reader: JsonReader): PfcLookBack {
        reader.beginObject()
        var webViewUrl: String? = null
        var webViewType: Int? = null
        var needAuth: Int? = null
        var pfcPercentageBasis: PfcBalance? = null
        var pfcPercentage: PfcBalance? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> webViewUrl = nullableStringAdapter.fromJson(reader)
                1 -> webViewType = nullableIntAdapter.fromJson(reader)
                2 -> needAuth = nullableIntAdapter.fromJson(reader)
                3 -> pfcPercentageBasis = nullablePfcBalanceAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                4 -> pfcPercentage = nullablePfcBalanceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PfcLookBack(
                webViewUrl = webViewUrl,
                webViewType = webViewType,
                needAuth = needAuth,
                pfcPercentageBasis = pfcPercentageBasis,
                pfcPercentage = pfcPercentage
        )
    }

    override fun toJson(writer: JsonWriter, value_: PfcLookBack?) {
        // Writing a null root requires the nullSafe() wrapper named in the message.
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
        writer.name("pfc_percentage_basis")
        nullablePfcBalanceAdapter.toJson(writer, value_.pfcPercentageBasis)
        writer.name("pfc_percentage")
        nullablePfcBalanceAdapter.toJson(writer, value_.pfcPercentage)
        writer.endObject()
    }
}
