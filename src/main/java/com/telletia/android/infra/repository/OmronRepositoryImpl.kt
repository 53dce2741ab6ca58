/*
 * Posts each request to MeasurementApiService, with the current user id from DataCenter as a
 * string first, followed by fields unpacked from the request. Nothing is returned or transformed.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.MeasurementApiService
import com.telletia.android.omron.OmronBloodPressureRequest
import com.telletia.android.omron.OmronStepRequest
import com.telletia.android.omron.OmronWeightAndFatRequest
import com.telletia.android.util.DataCenter

class OmronRepositoryImpl(private val apiService: MeasurementApiService) : OmronRepository {

    /**
     * Steps send only request.data, with no separate date or time field, unlike the other two
     * calls.
     */
    override suspend fun postSteps(request: OmronStepRequest) {
        apiService.postOmronSteps(
            DataCenter.getUserId().toString(),
            request.data
        )
    }

    override suspend fun postWeightAndBodyFatPercentage(request: OmronWeightAndFatRequest) {
        apiService.postWeightAndBodyFatPercentage(
            DataCenter.getUserId().toString(),
            request.date,
            request.data
        )
    }

    /**
     * The arguments are positional, so the systolic, diastolic, time and data order must match the
     * service method's parameters.
     */
    override suspend fun postBloodPressure(request: OmronBloodPressureRequest) {
        apiService.postBloodPressure(
            DataCenter.getUserId().toString(),
            request.systolicBloodPressure,
            request.diastolicBloodPressure,
            request.measureDatetime,
            request.data
        )
    }
}
