/*
 * Implements TermReviewRepository by passing each weekly request to TermApiService, with the work
 * subscribed on the injected scheduler.
 */
package com.telletia.android.term.data.repository

import com.telletia.android.term.data.api.MyPageWeeklyResponse
import com.telletia.android.term.data.api.TermApiService
import com.telletia.android.util.DataCenter
import io.reactivex.Scheduler
import io.reactivex.Single

class TermReviewDataRepository(
    private val termApiService: TermApiService,
    private val scheduler: Scheduler
) : TermReviewRepository {

    override fun myPageWeekly(date: String): Single<MyPageWeeklyResponse> {
        // The user id is read from DataCenter on each call and sent as a string.
        return termApiService.myPageWeekly(DataCenter.getUserId().toString(), date)
            .subscribeOn(scheduler)
    }
}
