/*
 * Converts between a JSON object and TopBanner: fromJson walks the object's keys, matches each
 * against a fixed name table and hands the value to a delegate adapter obtained from the Moshi
 * instance, while toJson writes the two properties back under the same names. Both properties are
 * optional, so absent, null or unknown keys never make reading fail.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TopBannerJsonAdapter(moshi: Moshi) : JsonAdapter<TopBanner>() {
    /**
     * The index of each name is what the when in fromJson tests: 0 is banner_notice and 1 is
     * top_banner_info, so reordering this list means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banner_notice", "top_banner_info")
    private val nullableBannerNoticeAdapter: JsonAdapter<BannerNotice?> =
        moshi.adapter(BannerNotice::class.java,
        emptySet(), "bannerNotice")
    private val nullableListOfTopBannerInfoAdapter: JsonAdapter<List<TopBannerInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TopBannerInfo::class.java),
        emptySet(), "topBannerInfo")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TopBanner").append(')')
    }

    override fun fromJson(reader: JsonReader): TopBanner {
        var bannerNotice: BannerNotice? = null
        var topBannerInfo: List<TopBannerInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unmatched key; a repeated
            // key overwrites the earlier value, and an empty object yields TopBanner(null, null).
            when (reader.selectName(options)) {
                0 -> bannerNotice = nullableBannerNoticeAdapter.fromJson(reader)
                1 -> topBannerInfo = nullableListOfTopBannerInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TopBanner(
            bannerNotice = bannerNotice,
            topBannerInfo = topBannerInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: TopBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner_notice")
        nullableBannerNoticeAdapter.toJson(writer, value_.bannerNotice)
        writer.name("top_banner_info")
        nullableListOfTopBannerInfoAdapter.toJson(writer, value_.topBannerInfo)
        writer.endObject()
    }
}
