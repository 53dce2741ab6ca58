/*
 * Declares uploads of step data and of weight with body fat percentage; steps can be sent as an Rx
 * Completable or as a suspend call.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.request.FitStepRequest
import com.telletia.android.infra.api.request.FitWeightRequest
import io.reactivex.Completable

interface FitRepository {
    fun postSteps(request: FitStepRequest): Completable
    suspend fun postStepsCoroutine(request: FitStepRequest)
    fun postWeightAndBodyFatPercentage(request: FitWeightRequest): Completable
}
