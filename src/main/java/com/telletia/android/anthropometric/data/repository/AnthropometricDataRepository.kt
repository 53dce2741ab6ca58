/*
 * Implements AnthropometricRepository by forwarding a remove request to the API with the current
 * user's id filled in.
 */
package com.telletia.android.anthropometric.data.repository

import com.telletia.android.anthropometric.data.api.AnthropometricApiService
import com.telletia.android.util.DataCenter
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class AnthropometricDataRepository constructor(
  private val api: AnthropometricApiService
) : AnthropometricRepository {
  override fun removeWeightAndFat(
    date: String,
    measuredAt: String
  ): Completable {
    // The user id is read at call time, and each subscription runs the request on a new thread.
    return api.removeWeightAndFat(
        DataCenter.getUserId().toString(), date, measuredAt)
        .subscribeOn(Schedulers.newThread())
  }
}
