/*
 * Declares one Retrofit POST that sends a user id and date as form fields and emits the parsed
 * weekly response through an RxJava Single.
 */
package com.telletia.android.term.data.api

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TermApiService {
  @FormUrlEncoded
  @POST("mypage/weekly")
  fun myPageWeekly(
    @Field("user_id") userId: String,
    @Field("date") targetDate: String
  ): Single<MyPageWeeklyResponse>
}
