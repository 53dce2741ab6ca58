/*
 * Forwards to releaseBloodPressureFree with the caller's user id, not the one from DataCenter that
 * the other repositories read.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.MeasurementApiService

class OmronSettngRepositoryImpl(private val apiService: MeasurementApiService) : OmronSettngRepository
{

    override suspend fun releaseBloodPressure(userId: String) {
        apiService.releaseBloodPressureFree(
            userId = userId
        )
    }
}
