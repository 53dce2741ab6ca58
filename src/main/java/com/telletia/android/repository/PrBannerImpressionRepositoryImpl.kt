/*
 * Implements PrBannerImpressionRepository by passing both calls unchanged to
 * PrBannerPreferencesDataStore, which holds the counting logic.
 */
package com.telletia.android.repository

import com.telletia.android.infra.db.PrBannerPreferencesDataStore
import com.telletia.android.infra.repository.PrBannerImpressionRepository
import java.util.Date

class PrBannerImpressionRepositoryImpl(
    private val prBannerPreferencesDataStore: PrBannerPreferencesDataStore
) : PrBannerImpressionRepository {
    override fun getShowCount(
        advertisementId: String,
        periodDay: Int,
        now: Date,
        startDate: Date
    ): Int {
        return prBannerPreferencesDataStore.getShowCount(advertisementId, periodDay, now, startDate)
    }

    /**
     * The caller supplies now and startDate instead of this class reading the clock, so the caller
     * sets the time values that reach the store.
     */
    override fun recordImpression(
        allDeliveredAdvertisementIdList: List<String>,
        advertisementId: String,
        now: Date,
        startDate: Date
    ) {
        prBannerPreferencesDataStore.recordImpression(
            allDeliveredAdvertisementIdList,
            advertisementId,
            now,
            startDate
        )
    }
}
