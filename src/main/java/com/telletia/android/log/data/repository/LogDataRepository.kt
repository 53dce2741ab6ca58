/*
 * Implements LogRepository by passing each ad log field straight to LogOnlyApiService, converting
 * the event type enum to its API parameter string and adding a fixed device value.
 */
package com.telletia.android.log.data.repository

import com.telletia.android.log.data.AdEventType
import com.telletia.android.log.data.api.LogOnlyApiService

class LogDataRepository(private val logOnlyApiService: LogOnlyApiService) : LogRepository {

    override suspend fun postAdLog(
        userId: String?,
        advertisementId: String?,
        advertisementPattern: String?,
        eventType: AdEventType,
        screen: String?,
        screenSub: String?,
        appVersion: String?
    ) {
        // device is always sent as "2" and callers cannot change it; any network or HTTP error
        // thrown by ad is not caught here and reaches the caller.
        logOnlyApiService.ad(
            userId = userId,
            advertisementId = advertisementId,
            advertisementPattern = advertisementPattern,
            eventType = eventType.apiParameter,
            screen = screen,
            screenSub = screenSub,
            appVersion = appVersion,
            device = "2"
        )

    }
}
