/*
 * Turns top banner data into clickable partner banner items that all share one click handler.
 */
package com.telletia.android.ad

import com.telletia.android.infra.api.response.TopBannerInfo

fun List<TopBannerInfo>.intoPartnerBannerItems(
    onClick: (url: String, logoUrl: String) -> Unit,
): List<PartnerBannerItem> = map {
    PartnerBannerItem(
        bannerInfo = it,
        onClick = onClick,
    )
}

/**
 * The partner has a notice the user has not seen.
 */
fun TopBannerInfo.hasNew(): Boolean = hasNewNotice == "1"
