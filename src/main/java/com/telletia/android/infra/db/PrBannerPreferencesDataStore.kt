/*
 * getShowCount answers synchronously, while recordImpression returns a Job that a caller can join
 * to wait until recording finishes.
 */
package com.telletia.android.infra.db

import kotlinx.coroutines.Job
import java.util.Date

/**
 * How often each PR banner was shown, counted in days from startDate.
 */
interface PrBannerPreferencesDataStore {
    fun getShowCount(advertisementId: String, periodDay: Int, now: Date, startDate: Date): Int

    fun recordImpression(
        allDeliveredAdvertisementIdList: List<String>, advertisementId: String, now: Date, startDate: Date
    ): Job
}
