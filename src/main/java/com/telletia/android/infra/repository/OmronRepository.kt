/*
 * Declares suspend calls that post step counts, weight with body-fat percentage, and blood
 * pressure, each from a single request object.
 */
package com.telletia.android.infra.repository

import com.telletia.android.omron.OmronBloodPressureRequest
import com.telletia.android.omron.OmronStepRequest
import com.telletia.android.omron.OmronWeightAndFatRequest

interface OmronRepository {
    suspend fun postSteps(request: OmronStepRequest)

    suspend fun postWeightAndBodyFatPercentage(request: OmronWeightAndFatRequest)

    suspend fun postBloodPressure(request: OmronBloodPressureRequest)
}
