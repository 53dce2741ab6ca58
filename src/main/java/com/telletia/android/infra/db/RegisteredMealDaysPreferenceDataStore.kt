package com.telletia.android.infra.db

import kotlinx.coroutines.Job

/**
 * The days (yyyyMMdd) on which the user registered a meal.
 */
interface RegisteredMealDaysPreferenceDataStore {
    /**
     * Number of registered days from beforeDay days ago to today, or -1 on bad input.
     */
    suspend fun getRegisteredMealDays(beforeDay: Int): Int

    /**
     * Records today, dropping days older than deletableBeforeDays when it is 1 or more.
     */
    suspend fun registerMealToday(deletableBeforeDays: Int?): Job
}
