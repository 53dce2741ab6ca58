/*
 * Declares two suspend calls: one records meal days and returns a Job, and one returns an Int.
 */
package com.telletia.android.infra.repository

import kotlinx.coroutines.Job

interface RegisterMealDaysRecordRepository {
    suspend fun recordRegisterMealDaysRecord(deleteThresholdDay: Int): Job
    suspend fun getMealDaysRecord(showDays: Int): Int
}
