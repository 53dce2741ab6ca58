/*
 * Contract for sending ad logs as a suspend call, where every field except the event type may be
 * null.
 */
package com.telletia.android.log.data.repository

import com.telletia.android.log.data.AdEventType

interface LogRepository {

    // ----------
    // 広告系のログ送信
    // ----------
    suspend fun postAdLog(
        userId: String?,
        advertisementId: String?,
        advertisementPattern: String?,
        eventType: AdEventType,
        screen: String?,
        screenSub: String?,
        appVersion: String?
    )

}
