/*
 * Keeps banner impression counts per advertisement as one JSON string under a single preferences
 * key, read through a flow mapped to that key. Construction blocks once for the first stored
 * value. getShowCount blocks to read and parse that JSON into a PrBannerFrequency, then sums show
 * counts for a day or a period. recordImpression blocks to read, applies getRecordedShowInstance,
 * and writes the resulting JSON on the given scope. Read or parse failures are swallowed, so
 * counts fall back to zero and writes start from a fresh PrBannerFrequency.
 */
package com.telletia.android.helpers

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.telletia.android.api.ApiClient
import com.telletia.android.datastore.PreferencesDataStoreUtil
import com.telletia.android.infra.db.PrBannerPreferencesDataStore
import com.telletia.android.infra.db.entity.DaysNumFromStartDate
import com.telletia.android.infra.db.entity.PrBannerFrequency
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.Date

class PrBannerPreferencesDataStoreImpl(
    private val context: Context,
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : PrBannerPreferencesDataStore {
    /**
     * Emits the stored JSON, or null when the key is absent; every read below takes only its first
     * emission.
     */
    private val dataStoreFlow: Flow<String?> =
        PreferencesDataStoreUtil.getDataStoreForPrBanner(context).data.map { preferences ->
            preferences[StringKeyImpression]
        }

    init {
        try {
            // Blocks the constructing thread until the store yields its first value; any exception
            // is ignored.
            runBlocking {
                dataStoreFlow.first()
            }
        } catch (e: Exception) {
            // noop
        }
    }

    override fun getShowCount(
        advertisementId: String, periodDay: Int, now: Date, startDate: Date
    ): Int {
        var countedNum = 0
        var prBannerFrequency: PrBannerFrequency? = null
        try {
            val prBannerPreferencesDataStoreJson = runBlocking {
                // When the key is absent, the !! throws and the catch below turns it into a zero
                // count.
                dataStoreFlow.first()!!
            }
            prBannerFrequency = requireNotNull(
                ApiClient.jsonConverter.adapter(
                    PrBannerFrequency::class.java
                ).fromJson(prBannerPreferencesDataStoreJson)
            )
        } catch (e: Exception) {
            // noop
        }
        if (prBannerFrequency == null) {
            return countedNum
        }

        val impressions = prBannerFrequency.impressionList ?: return countedNum
        // A one-day period uses only the first entry that matches the day derived from now and
        // startDate; longer periods sum every entry that isSamePeriod accepts for periodDay.
        if (periodDay == 1) {
            val advertisementImpression =
                impressions.firstOrNull { it.advertisementId == advertisementId }
            if (advertisementImpression == null) {
                return countedNum
            }

            val showDates = advertisementImpression.showDateList ?: return countedNum
            val showDate = showDates.firstOrNull {
                it.isSameDay(DaysNumFromStartDate.newInstance(now, startDate))
            }
            // If no entry matches that day, nothing is added and the result stays 0.
            countedNum += showDate?.showCount ?: 0
        } else {
            val advertisementImpression =
                impressions.firstOrNull { it.advertisementId == advertisementId }
            if (advertisementImpression == null) {
                return countedNum
            }

            val showDates = advertisementImpression.showDateList ?: return countedNum
            showDates.forEach {
                if (it.isSamePeriod(DaysNumFromStartDate.newInstance(now, startDate), periodDay)) {
                    countedNum += it.showCount
                }
            }
        }

        return countedNum
    }

    override fun recordImpression(
        allDeliveredAdvertisementIdList: List<String>, advertisementId: String, now: Date, startDate: Date
    ): Job {
        // The read is synchronous, so the new JSON is fully built on the calling thread before the
        // write is launched.
        val json = runBlocking {
            dataStoreFlow.first()
        }

        val jsonAdapter = ApiClient.jsonConverter.adapter(PrBannerFrequency::class.java)
        var prBannerFrequencyJson: String? = null
        // If the stored JSON is null, empty or fails to parse, prBannerFrequencyJson stays null
        // and the fallback below records into a fresh instance instead.
        if (!json.isNullOrEmpty()) {
            try {
                val prBannerFrequency =
                    requireNotNull(jsonAdapter.fromJson(json))
                prBannerFrequencyJson = jsonAdapter.toJson(
                    prBannerFrequency.getRecordedShowInstance(
                        allDeliveredAdvertisementIdList, advertisementId, now, startDate
                    )
                )
            } catch (e: Exception) {
                // noop
            }
        }
        if (prBannerFrequencyJson == null) {
            val prBannerFrequency = PrBannerFrequency.newInstance()
            prBannerFrequencyJson = jsonAdapter.toJson(
                prBannerFrequency.getRecordedShowInstance(
                    allDeliveredAdvertisementIdList, advertisementId, now, startDate
                )
            )
        }
        val tempPrBannerFrequencyJson = prBannerFrequencyJson
        // The returned Job completes after the edit has stored the whole JSON string, which
        // replaces the previous value under the key, so callers can join it to wait for the write.
        return coroutineScope.launch {
            val deferred = CompletableDeferred<Unit>()
            PreferencesDataStoreUtil.getDataStoreForPrBanner(context).edit { preference ->
                preference[StringKeyImpression] = tempPrBannerFrequencyJson!!
                deferred.complete(Unit)
            }
            deferred.await()
        }
    }

    companion object {
        /**
         * The single key under which the entire serialized PrBannerFrequency is stored.
         */
        private val StringKeyImpression: Preferences.Key<String> = stringPreferencesKey("key_impression")
    }
}
