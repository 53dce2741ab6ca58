/*
 * The reply to init/resume, gathering app info, settings, banners, menu info and purchase status.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.telletia.android.domain.model.PrBanner

/**
 * A Kotlin property whose name starts with "is" gets a JVM getter of the same name, which would
 * clash with the isToBUser() function. The JvmName annotation renames the getter so both can
 * exist. appinfo, user_setting and message_diet are required; the rest may be absent.
 */
@JsonClass(generateAdapter = true)
data class InitResume(
    @Json(name = "result") val result: String,
    @Json(name = "error_message") val errorMessage: String?,
    @Json(name = "appinfo") val appInfo: AppInfo,
    @Json(name = "user_setting") val userSetting: UserSetting,
    @Json(name = "message_diet") val messageDiet: DietMessage,
    @Json(name = "invalid_token") val invalidToken: String?,
    @Json(name = "top_banner") val topBanner: TopBanner?,
    @Json(name = "pr_banners") val prBanners: List<PrBanner>?,
    @Json(name = "is_tob_user") @get:JvmName("getIsToBUser") val isToBUser: Int?,
    @Json(name = "has_no_ads_subscription") val hasNoAdsSubscription: Int?,
    @Json(name = "appmenu_info") val appMenuInfo: AppMenuInfo?,
    @Json(name = "open_notice") val openNotice: OpenNotice?,
    @Json(name = "user_get_purchase_status") val purchaseData: PurchaseData?
) {
    /**
     * 1 for a business (ToB) user, 0 for others, null when the server did not say.
     */
    fun isToBUser(): Int? = isToBUser
}
