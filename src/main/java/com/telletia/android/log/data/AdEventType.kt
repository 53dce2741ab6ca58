/*
 * Logs a PR banner impression or click for a screen: it picks the banner, records impressions
 * locally, sends a Firebase ad event and posts the log to the server in the background. Each
 * constant pairs the code sent to the server with its Firebase event name.
 */
package com.telletia.android.log.data

import com.telletia.android.domain.model.PrBanner
import com.telletia.android.domain.usecase.AdUseCase
import com.telletia.android.infra.db.DeviceInfoDao
import com.telletia.android.infra.repository.PrBannerImpressionRepository
import com.telletia.android.infra.repository.ShowPrBannerRepository
import com.telletia.android.log.data.repository.LogRepository
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.common.SimpleDateFormatUtils

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

enum class AdEventType(val apiParameter: String, private val firebaseAnalyticsParameter: String) {
    Impression("1", "c_ad_impression"),
    Click("2", "c_ad_click");

    /**
     * Delegates unchanged to sendLogInternal; returns true when a banner was found and logged.
     */
    fun sendLog(
        adUseCase: AdUseCase,
        firebaseEvent: FirebaseEvent,
        logRepository: LogRepository,
        prBannerImpressionRepository: PrBannerImpressionRepository,
        showPrBannerRepository: ShowPrBannerRepository,
        deviceInfoDao: DeviceInfoDao,
        screenId: String,
        screenSub: String,
        coroutineScope: CoroutineScope,
    ): Boolean {
        return sendLogInternal(
            adUseCase = adUseCase,
            firebaseEvent = firebaseEvent,
            logRepository = logRepository,
            prBannerImpressionRepository = prBannerImpressionRepository,
            showPrBannerRepository = showPrBannerRepository,
            deviceInfoDao = deviceInfoDao,
            screenId = screenId,
            screenSub = screenSub,
            coroutineScope = coroutineScope
        )
    }

    fun sendLogInternal(
        adUseCase: AdUseCase,
        firebaseEvent: FirebaseEvent,
        logRepository: LogRepository,
        prBannerImpressionRepository: PrBannerImpressionRepository,
        showPrBannerRepository: ShowPrBannerRepository,
        deviceInfoDao: DeviceInfoDao,
        screenId: String,
        screenSub: String,
        coroutineScope: CoroutineScope,
    ): Boolean {
        // For impressions the banner is chosen first, so the lookup below sees the banner for this
        // display; clicks look up whatever banner is currently stored for the screen.
        if (this == Impression) {
            adUseCase.decidePrBanner(screenId, screenSub)
        }
        // No banner for this screen and sub-screen means nothing is logged and false is returned.
        val prBanner: PrBanner = showPrBannerRepository.getPrBanner(screenId, screenSub) ?: return false
        // Only impressions are recorded, together with the current time, the banner's start time
        // parsed from its YYYYMMDDHHMMSS string and the list of all advertisement IDs.
        if (this == Impression) {
            val allAdvertisementIdList = adUseCase.getAllAdvertisementIdList()
            val advertisementId = prBanner.advertisementId
            val now = Date()
            val startDateTime = SimpleDateFormatUtils.stringToDate(prBanner.startDateTime, SimpleDateFormatUtils.FormatPattern.YYYYMMDDHHMMSS)
            prBannerImpressionRepository.recordImpression(allAdvertisementIdList, advertisementId, now, startDateTime)
        }
        // The Firebase event name comes from the constant, e.g. c_ad_click for Click.
        firebaseEvent.sendAdvertisementTrack(
            firebaseAnalyticsParameter,
            prBanner.advertisementId,
            prBanner.pattern,
            prBanner.screen,
            prBanner.screenSub
        )
        // The server post runs asynchronously in the given scope, so true is returned before it
        // finishes; failures are only logged.
        coroutineScope.launch {
            try {
                logRepository.postAdLog(
                    deviceInfoDao.getUserId(),
                    prBanner.advertisementId,
                    prBanner.pattern,
                    this@AdEventType,
                    prBanner.screen,
                    prBanner.screenSub,
                    deviceInfoDao.getAppVersionName(),
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return true
    }
}
