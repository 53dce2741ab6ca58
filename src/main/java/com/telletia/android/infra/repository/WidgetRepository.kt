/*
 * Declares one suspend call that fetches a user's nutrition data for a single date.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.response.OneDayNutritionResponse

/**
 * 1日分の栄養情報を取得するRepository
 */
interface WidgetRepository {
    suspend fun getOneDayNutrition(userId: String, dateYyyyMmDd: String): OneDayNutritionResponse
}
