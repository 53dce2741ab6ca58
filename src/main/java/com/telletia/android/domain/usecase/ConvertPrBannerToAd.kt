/*
 * Maps a PR banner to the ad to show. Type "1" gives TelletiaAd only when getBannerUrl returns a
 * non-empty URL for the display type. Type "2" is logged as an error and dropped, and a null
 * banner or any other type gives NoAd.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.domain.PrBannerAd
import com.telletia.android.domain.model.AdvertisementDisplayType
import com.telletia.android.domain.model.PrBanner
import timber.log.Timber

fun convertPrBannerToAd(prBanner: PrBanner?, advertisementDisplayType: AdvertisementDisplayType): PrBannerAd {
    return when {
        prBanner?.advertisementType == "1" -> {
            val url = prBanner.getBannerUrl(advertisementDisplayType)
            if (url.isNullOrEmpty()) {
                PrBannerAd.NoAd
            } else {
                PrBannerAd.TelletiaAd(prBanner, advertisementDisplayType)
            }
        }

        prBanner?.advertisementType == "2" -> {
            // AdGenerationの広告だった場合
            Timber.e(RuntimeException("advertisementType == 2 (AdGeneration)のprBannerが降ってきています。) screen=${prBanner.screen}"))
            PrBannerAd.NoAd
        }

        else -> PrBannerAd.NoAd
    }
}
