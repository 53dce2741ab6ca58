/*
 * Sends logs through LogApiService, adding the current DataCenter user id as text and
 * LogPlace.value. The Omron variant first serializes its readings into one JSON string with
 * ApiClient.jsonConverter.
 */
package com.telletia.android.infra.repository

import com.telletia.android.api.ApiClient
import com.telletia.android.const_.LogPlace
import com.telletia.android.infra.api.LogApiService
import com.telletia.android.infra.api.request.OmronVitalDataJson
import com.telletia.android.util.DataCenter
import com.squareup.moshi.Types

class LogRepositoryImpl(private val logApiService: LogApiService) : LogRepository {
    override suspend fun sendLog(appVer: String, timeStamp: Long, logPlace: LogPlace, data: String) {
        logApiService.sendLog(DataCenter.userId.toString(), appVer, timeStamp, logPlace.value, data)
    }

    override suspend fun sendOmronVitalDataLog(appVer: String, timeStamp: Long, logPlace: LogPlace, from: Long, to: Long, data: List<OmronVitalDataJson>) {
        // Types spells out the element type because List<OmronVitalDataJson> loses its type
        // argument at runtime. An empty list serializes to [].
        val type = Types.newParameterizedType(List::class.java, OmronVitalDataJson::class.java)
        val adapter = ApiClient.jsonConverter.adapter<List<OmronVitalDataJson>>(type)
        val json = adapter.toJson(data)
        logApiService.sendOmronVitalLog(DataCenter.userId.toString(), appVer, timeStamp, logPlace.value, from, to, json)
    }
}
