/*
 * Abstracts fetching the weekly my-page response for a date as a single-value Rx stream.
 */
package com.telletia.android.term.data.repository

import com.telletia.android.term.data.api.MyPageWeeklyResponse
import io.reactivex.Single

interface TermReviewRepository {
    fun myPageWeekly(date: String): Single<MyPageWeeklyResponse>
}
