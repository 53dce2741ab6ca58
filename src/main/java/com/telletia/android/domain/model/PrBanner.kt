/*
 * Holds one banner advertisement read from JSON and, when built, picks one creative pattern at
 * random and derives the URL to show from it. Display type "1" joins the webview prefix, pattern
 * and screen; type "2" takes the image URL of a creative with that pattern. getBannerUrl hands out
 * that URL only when the caller's expected display type matches.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Random

@JsonClass(generateAdapter = true)
data class PrBanner(
    val screen: String,
    @Json(name="screen_sub")
    val screenSub: String,
    @Json(name="advertisement_id")
    val advertisementId: String,
    @Json(name="name_en")
    val nameEn: String,
    @Json(name="advertisement_display_type")
    val advertisementDisplayType: String?,
    @Json(name="advertisement_type")
    val advertisementType: String,
    @Json(name="creative_info")
    val creativeInfo: List<CreativeInfo>,
    @Json(name="start_datetime")
    val startDateTime: String,
    @Json(name="end_datetime")
    val endDateTime: String,
    @Json(name="delivery_order")
    val deliveryOrder: Int,
    @Json(name="priority_weight")
    val priorityWeight: Int,
    @Json(name="webview_url_prefix")
    val webviewUrlPrefix: String?,
    @Json(name="frequency_capping")
    val frequencyCappings: List<FrequencyCapping>?,
    @Json(name="click_open_info")
    val clickOpenInfo: ClickOpenInfo?
) {
    /**
     * Set once per instance, before the init block below reads it, because Kotlin runs
     * initializers top to bottom in declaration order.
     */
    val patternType:String = decideCreativePatternRandom()
    val pattern:String
        get() {
            return patternType
        }

    private fun decideCreativePatternRandom() :String{
        val count = creativeInfo.count()

        if(count == 0){
            return ""
        }

        val random = Random()
        // nextInt(count) is uniform over 0 until count; for example, 3 creatives give index 0, 1
        // or 2, so two instances built from the same data may show different patterns.
        val index = random.nextInt(count)

        return creativeInfo[index].pattern
    }

    val nowShowUrl:String?

    init{
        if(advertisementDisplayType == "1"){
            nowShowUrl = webviewUrlPrefix + patternType + "/"  + screen
        }else if(advertisementDisplayType == "2"){
            // Several creatives may share the chosen pattern; only the first is used, and no match
            // leaves the URL null.
            val itemList = creativeInfo.filter { it.pattern == patternType}
            nowShowUrl = itemList.firstOrNull()?.imageUrl
        }else nowShowUrl = null
    }

    fun getBannerUrl(expectedAdvertisementDisplayType: AdvertisementDisplayType) :String?{
        // Compares the enum's value with the raw string from JSON, so a mismatch or a null display
        // type returns null.
        if(expectedAdvertisementDisplayType.value != advertisementDisplayType)return null

        return nowShowUrl
    }
}
