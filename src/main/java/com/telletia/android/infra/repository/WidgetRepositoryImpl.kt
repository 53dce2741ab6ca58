/*
 * Passes the user id and date straight to WidgetApiService.oneDayNutrition and returns its
 * response. Any exception from that call reaches the caller.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.WidgetApiService
import com.telletia.android.infra.api.response.OneDayNutritionResponse

/**
 * 1日分の栄養情報を取得するRepository
 */
class WidgetRepositoryImpl(private val widgetApiService: WidgetApiService) : WidgetRepository {

    override suspend fun getOneDayNutrition(userId: String, dateYyyyMmDd: String): OneDayNutritionResponse {
        return widgetApiService.oneDayNutrition(userId, dateYyyyMmDd)
    }
}
