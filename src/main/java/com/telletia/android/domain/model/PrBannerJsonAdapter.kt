/*
 * Converts a PrBanner to and from a JSON object with snake_case keys through Moshi. The
 * constructor looks up the nested adapters once from the given Moshi instance. fromJson matches
 * each key to an index in the options table, stores the decoded value in a local, and builds the
 * PrBanner only after the object closes. toJson writes every property back under the same keys in
 * a fixed order, so its output can be read back by fromJson. Ten properties are required, and
 * advertisement_display_type, webview_url_prefix, frequency_capping and click_open_info may be
 * null or absent.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
internal class PrBannerJsonAdapter(moshi: Moshi) : JsonAdapter<PrBanner?>() {

    /**
     * The position of each name in this table is the integer that selectName returns, and the when
     * branches in fromJson are keyed on those positions. Adding, removing or reordering a name
     * means renumbering the branches to match.
     */
    private val options: JsonReader.Options

    /**
     * This one adapter serves every required String key, not just screen. Each call site turns a
     * null result into an error with its elvis operator.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "screen")

    /**
     * Serves the two optional string keys, advertisement_display_type and webview_url_prefix,
     * whose null results are stored as they are.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "advertisementDisplayType")

    /**
     * creative_info is required, so null or absence fails, but an empty JSON array is accepted and
     * yields an empty list.
     */
    private val listOfCreativeInfoAdapter: JsonAdapter<List<CreativeInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CreativeInfo::class.java),
            emptySet(), "creativeInfo")

    /**
     * Reads delivery_order and priority_weight. The locals that receive them are Int? so that an
     * absent key stays null and cannot be mistaken for a real 0.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "deliveryOrder")

    private val nullableListOfFrequencyCappingAdapter: JsonAdapter<List<FrequencyCapping>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FrequencyCapping::class.java),
            emptySet(), "frequencyCappings")

    private val nullableClickOpenInfoAdapter: JsonAdapter<ClickOpenInfo?> =
        moshi.adapter(ClickOpenInfo::class.java, emptySet(), "clickOpenInfo")

    init {
        // Example: "advertisement_display_type" is the fifth name, so it maps to branch 4.
        // "frequency_capping" maps to 12, even though its Kotlin property is the plural
        // frequencyCappings.
        options = JsonReader.Options.of(
            "screen", "screen_sub", "advertisement_id", "name_en", "advertisement_display_type",
            "advertisement_type", "creative_info", "start_datetime", "end_datetime",
            "delivery_order", "priority_weight", "webview_url_prefix", "frequency_capping",
            "click_open_info"
        )
    }

    /**
     * Reads one JSON object field by field. It fails with unexpectedNull when a required key holds
     * an explicit null, and with missingProperty when a required key never appears.
     */
    public override fun fromJson(reader: JsonReader): PrBanner {
        // A null local means the key has not been seen yet. Only the required ones are checked,
        // after the loop.
        var screen: String? = null
        var screenSub: String? = null
        var advertisementId: String? = null
        var nameEn: String? = null
        var advertisementDisplayType: String? = null
        var advertisementType: String? = null
        var creativeInfo: List<CreativeInfo>? = null
        var startDateTime: String? = null
        var endDateTime: String? = null
        var deliveryOrder: Int? = null
        var priorityWeight: Int? = null
        var webviewUrlPrefix: String? = null
        var frequencyCappings: List<FrequencyCapping>? = null
        var clickOpenInfo: ClickOpenInfo? = null
        reader.beginObject()
        // Keys may arrive in any order. If a key repeats, each later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "screen": null fails right here. The error names both the Kotlin
                    // property and the JSON key.
                    screen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "screen", "screen", reader
                    )
                }
                1 -> {
                    screenSub = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "screenSub", "screen_sub", reader
                    )
                }
                2 -> {
                    advertisementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "advertisementId", "advertisement_id", reader
                    )
                }
                3 -> {
                    nameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameEn",
                        "name_en", reader)
                }
                4 -> {
                    // An explicit null is kept, which is the same result as leaving the key out.
                    advertisementDisplayType = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    advertisementType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "advertisementType", "advertisement_type", reader
                    )
                }
                6 -> {
                    creativeInfo = listOfCreativeInfoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(
                                "creativeInfo", "creative_info", reader
                            )
                }
                7 -> {
                    startDateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startDateTime", "start_datetime", reader
                    )
                }
                8 -> {
                    endDateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endDateTime", "end_datetime", reader
                    )
                }
                9 -> {
                    deliveryOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deliveryOrder", "delivery_order", reader
                    )
                }
                10 -> {
                    priorityWeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "priorityWeight", "priority_weight", reader
                    )
                }
                11 -> {
                    webviewUrlPrefix = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    // A null or absent frequency_capping leaves frequencyCappings null rather than
                    // an empty list.
                    frequencyCappings = nullableListOfFrequencyCappingAdapter.fromJson(reader)
                }
                13 -> {
                    clickOpenInfo = nullableClickOpenInfoAdapter.fromJson(reader)
                }
                -1 -> {
                    // When selectName returns -1 the name has not been consumed, so both the name
                    // and its value are skipped to keep the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object first means missing-property errors are raised only after the whole
        // object has been read.
        reader.endObject()
        // Example: an object with every key except priority_weight gets through the loop, then
        // fails here with missingProperty("priorityWeight", "priority_weight").
        return PrBanner(
            screen = screen ?: throw Util.missingProperty("screen", "screen", reader),
            screenSub = screenSub ?: throw Util.missingProperty("screenSub", "screen_sub",
                reader),
            advertisementId = advertisementId ?: throw Util.missingProperty("advertisementId",
                "advertisement_id", reader),
            nameEn = nameEn ?: throw Util.missingProperty("nameEn", "name_en",
                reader),
            advertisementDisplayType = advertisementDisplayType,
            advertisementType = advertisementType ?: throw Util.missingProperty("advertisementType",
                "advertisement_type", reader),
            creativeInfo = creativeInfo ?: throw Util.missingProperty("creativeInfo",
                "creative_info", reader),
            startDateTime = startDateTime ?: throw Util.missingProperty("startDateTime",
                "start_datetime", reader),
            endDateTime = endDateTime ?: throw Util.missingProperty("endDateTime",
                "end_datetime", reader),
            deliveryOrder = deliveryOrder ?: throw Util.missingProperty("deliveryOrder",
                "delivery_order", reader),
            priorityWeight = priorityWeight ?: throw Util.missingProperty("priorityWeight",
                "priority_weight", reader),
            webviewUrlPrefix = webviewUrlPrefix,
            frequencyCappings = frequencyCappings,
            clickOpenInfo = clickOpenInfo
        )
    }

    /**
     * Null input is rejected instead of being written as JSON null. Callers that need nulls must
     * use the nullSafe wrapper, as the message says.
     */
    public override fun toJson(writer: JsonWriter, value_: PrBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screen")
        stringAdapter.toJson(writer, value_.screen)
        writer.name("screen_sub")
        stringAdapter.toJson(writer, value_.screenSub)
        writer.name("advertisement_id")
        stringAdapter.toJson(writer, value_.advertisementId)
        writer.name("name_en")
        stringAdapter.toJson(writer, value_.nameEn)
        writer.name("advertisement_display_type")
        // Optional properties go through the nullable adapters, so a null value is handed to the
        // writer rather than rejected.
        nullableStringAdapter.toJson(writer, value_.advertisementDisplayType)
        writer.name("advertisement_type")
        stringAdapter.toJson(writer, value_.advertisementType)
        writer.name("creative_info")
        listOfCreativeInfoAdapter.toJson(writer, value_.creativeInfo)
        writer.name("start_datetime")
        stringAdapter.toJson(writer, value_.startDateTime)
        writer.name("end_datetime")
        stringAdapter.toJson(writer, value_.endDateTime)
        writer.name("delivery_order")
        intAdapter.toJson(writer, value_.deliveryOrder)
        writer.name("priority_weight")
        intAdapter.toJson(writer, value_.priorityWeight)
        writer.name("webview_url_prefix")
        nullableStringAdapter.toJson(writer, value_.webviewUrlPrefix)
        writer.name("frequency_capping")
        nullableListOfFrequencyCappingAdapter.toJson(writer, value_.frequencyCappings)
        writer.name("click_open_info")
        nullableClickOpenInfoAdapter.toJson(writer, value_.clickOpenInfo)
        writer.endObject()
    }

    public override fun toString(): String {
        // The capacity is exactly the result's length: "GeneratedJsonAdapter(" has 21 characters,
        // "PrBanner" 8 and ")" 1, which makes 30.
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("PrBanner").append(')')
        return sb.toString()
    }
}
