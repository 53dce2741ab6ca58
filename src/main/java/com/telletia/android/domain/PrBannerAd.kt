/*
 * Two cases cover every banner state, so a when over PrBannerAd needs no else branch.
 */
package com.telletia.android.domain

import com.telletia.android.domain.model.AdvertisementDisplayType
import com.telletia.android.domain.model.PrBanner

/**
 * The PR banner to show on a screen, if any.
 */
sealed class PrBannerAd {
    /**
     * Single shared instance carrying no data; match it with is or equality.
     */
    object NoAd : PrBannerAd()

    /**
     * Pairs the banner with its display mode so callers can pick how to render it.
     */
    data class TelletiaAd(
        val prBanner: PrBanner,
        val advertisementDisplayType: AdvertisementDisplayType
    ) : PrBannerAd()
}
