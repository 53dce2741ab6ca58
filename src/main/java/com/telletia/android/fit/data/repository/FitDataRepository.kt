/*
 * Forwards step uploads and weight or body-fat uploads to MeasurementApiService, keying each call
 * by DataCenter's user id as a string. The Rx variants return Completables subscribed on a new
 * thread, so each HTTP call starts only when a caller subscribes.
 */
package com.telletia.android.fit.data.repository

import com.telletia.android.infra.api.MeasurementApiService
import com.telletia.android.infra.api.request.FitStepRequest
import com.telletia.android.infra.api.request.FitWeightRequest
import com.telletia.android.infra.repository.FitRepository
import com.telletia.android.util.DataCenter

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class FitDataRepository(private val api: MeasurementApiService) : FitRepository {

    override fun postSteps(request: FitStepRequest): Completable {
        return api.postGoogleFitSteps(DataCenter.getUserId().toString(), null, request.data)
            .subscribeOn(Schedulers.newThread())
    }

    /**
     * Suspending variant with no scheduler switch, so it runs in the caller's coroutine context.
     */
    override suspend fun postStepsCoroutine(request: FitStepRequest) {
        api.postGoogleFitStepsCoroutine(DataCenter.getUserId().toString(), null, request.data)
    }

    override fun postWeightAndBodyFatPercentage(request: FitWeightRequest): Completable {
        return api.postWeightOrFat(DataCenter.getUserId().toString(), request.date, request.data)
            .subscribeOn(Schedulers.newThread())
    }
}
