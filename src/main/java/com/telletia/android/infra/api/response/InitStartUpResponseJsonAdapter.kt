/*
 * Converts the start-up response between JSON and InitStartUpResponse using Moshi. fromJson reads
 * each name of one JSON object, matches it against options by index, passes the value to that
 * field's delegate adapter and keeps the latest value in a local. After the object closes, it
 * builds the response and requires result and dialog. toJson writes all eight names in a fixed
 * order through the same delegates, which are looked up once from the Moshi instance when the
 * adapter is constructed.
 */
package com.telletia.android.infra.api.response

import com.telletia.android.domain.model.OpenWebView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitStartUpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InitStartUpResponse>() {
    /**
     * These indices drive the when in fromJson: "result" is 0, "dialog" is 3 and
     * "frequently_used_menus" is 7. Reordering or inserting a name here must be matched in the
     * branch numbers.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("result", "error_message", "open_notice", "dialog",
            "top_banner", "linked_service_for_bigquery", "open_webview",
            "frequently_used_menus")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "result")

    /**
     * Shared by error_message and linked_service_for_bigquery in both directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "errorMessage")

    private val nullableOpenNoticeAdapter: JsonAdapter<OpenNotice?> =
            moshi.adapter(OpenNotice::class.java, emptySet(), "openNotice")

    private val reviewDialogResponseAdapter: JsonAdapter<ReviewDialogResponse> =
            moshi.adapter(ReviewDialogResponse::class.java, emptySet(), "dialog")

    private val nullableTopBannerAdapter: JsonAdapter<TopBanner?> =
            moshi.adapter(TopBanner::class.java, emptySet(), "topBanner")

    private val nullableOpenWebViewAdapter: JsonAdapter<OpenWebView?> =
            moshi.adapter(OpenWebView::class.java, emptySet(), "openWebView")

    private val nullableFrequentlyUsedMenusAdapter: JsonAdapter<FrequentlyUsedMenus?> =
            moshi.adapter(FrequentlyUsedMenus::class.java, emptySet(), "frequentlyUsedMenus")

    /**
     * Capacity 41 is the exact length of the result: 21 prefix characters, 19 for the type name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("InitStartUpResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): InitStartUpResponse {
        // Every local starts null, so after the loop a null result or dialog means the key never
        // appeared. A repeated key overwrites the earlier value.
        var result: String? = null
        var errorMessage: String? = null
        var openNotice: OpenNotice? = null
        var dialog: ReviewDialogResponse? = null
        var topBanner: TopBanner? = null
        var linkedServiceForBigquery: String? = null
        var openWebView: OpenWebView? = null
        var frequentlyUsedMenus: FrequentlyUsedMenus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for result throws here, while a missing key is caught
                // after the loop by missingProperty. The same split applies to dialog.
                0 -> result = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("result", "result", reader)
                1 -> errorMessage = nullableStringAdapter.fromJson(reader)
                2 -> openNotice = nullableOpenNoticeAdapter.fromJson(reader)
                3 -> dialog = reviewDialogResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dialog", "dialog", reader)
                4 -> topBanner = nullableTopBannerAdapter.fromJson(reader)
                5 -> linkedServiceForBigquery = nullableStringAdapter.fromJson(reader)
                6 -> openWebView = nullableOpenWebViewAdapter.fromJson(reader)
                7 -> frequentlyUsedMenus = nullableFrequentlyUsedMenusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with dialog but no result key leaves result null, so missingProperty
        // throws and no response is built. Optional fields simply stay null.
        return InitStartUpResponse(
                result = result ?: throw Util.missingProperty("result", "result", reader),
                errorMessage = errorMessage,
                openNotice = openNotice,
                dialog = dialog ?: throw Util.missingProperty("dialog", "dialog", reader),
                topBanner = topBanner,
                linkedServiceForBigquery = linkedServiceForBigquery,
                openWebView = openWebView,
                frequentlyUsedMenus = frequentlyUsedMenus
        )
    }

    override fun toJson(writer: JsonWriter, value_: InitStartUpResponse?) {
        // A null response is rejected outright, so a caller that needs to write nulls must wrap
        // this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // Every name is written even when its value is null. Whether a null pair reaches the
            // output depends on the writer's serializeNulls setting.
            beginObject()
            name("result")
            stringAdapter.toJson(writer, value_.result)
            name("error_message")
            nullableStringAdapter.toJson(writer, value_.errorMessage)
            name("open_notice")
            nullableOpenNoticeAdapter.toJson(writer, value_.openNotice)
            name("dialog")
            reviewDialogResponseAdapter.toJson(writer, value_.dialog)
            name("top_banner")
            nullableTopBannerAdapter.toJson(writer, value_.topBanner)
            name("linked_service_for_bigquery")
            nullableStringAdapter.toJson(writer, value_.linkedServiceForBigquery)
            name("open_webview")
            nullableOpenWebViewAdapter.toJson(writer, value_.openWebView)
            name("frequently_used_menus")
            nullableFrequentlyUsedMenusAdapter.toJson(writer, value_.frequentlyUsedMenus)
            endObject()
        }
    }
}
