/*
 * Passes both operations straight to RegisteredMealDaysPreferenceDataStore and adds no logic of
 * its own.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.db.RegisteredMealDaysPreferenceDataStore
import kotlinx.coroutines.Job

/**
 * 食事を記録した日数を管理する機能のRepository
 */
class RegisterMealDaysRecordRepositoryImpl(private val registeredMealDaysPreferenceDataStore: RegisteredMealDaysPreferenceDataStore): RegisterMealDaysRecordRepository {

    /**
     * Returns the data store's Job, so the caller can wait for the write or cancel it.
     */
    override suspend fun recordRegisterMealDaysRecord(deleteThresholdDay: Int): Job = registeredMealDaysPreferenceDataStore.registerMealToday(deleteThresholdDay)

    /**
     * showDays is passed on unchanged, and the data store decides how it limits the returned
     * count.
     */
    override suspend fun getMealDaysRecord(showDays: Int): Int = registeredMealDaysPreferenceDataStore.getRegisteredMealDays(showDays)
}
