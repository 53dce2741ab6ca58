/*
 * Declares two suspending remote logs, each tagged with app version, timestamp and LogPlace: one
 * with a text payload, and one with Omron vital readings and a from-to range.
 */
package com.telletia.android.infra.repository

import com.telletia.android.const_.LogPlace
import com.telletia.android.infra.api.request.OmronVitalDataJson

interface LogRepository {
    suspend fun sendLog(appVer: String, timeStamp: Long, logPlace: LogPlace, data: String)
    suspend fun sendOmronVitalDataLog(
        appVer: String,
        timeStamp: Long,
        logPlace: LogPlace,
        from: Long,
        to: Long,
        data: List<OmronVitalDataJson>
    )
}
