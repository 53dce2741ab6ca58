/*
 * Retrofit declarations for form-encoded POSTs, all but one keyed by user id. The suspend calls
 * return the parsed body or throw. myPageIndex and saveReferrer return RxJava Single and
 * Completable instead, which send nothing until subscribed.
 */
package com.telletia.android.infra.api

import com.telletia.android.infra.api.response.AppMenuInfo
import com.telletia.android.infra.api.response.InitResume
import com.telletia.android.infra.api.response.InitStartUpResponse
import com.telletia.android.infra.api.response.meal.MyPageIndexResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * App start, resume, home page and install-source calls on the main stack.
 */
interface OtherApiService {

    @FormUrlEncoded
    @POST("init/startup")
    suspend fun initStartUp(@Field("user_id") userId: String): InitStartUpResponse

    /**
     * InitResume carries the app info, user settings, banners, menu info and purchase status.
     */
    @FormUrlEncoded
    @POST("init/resume")
    suspend fun initResume(@Field("user_id") userId: String): InitResume

    /**
     * The day's home page; a null date means today.
     */
    @FormUrlEncoded
    @POST("mypage/index")
    fun myPageIndex(
        @Field("user_id") userId: String,
        @Field("date") date: String?
    ): Single<MyPageIndexResponse>

    @FormUrlEncoded
    @POST("appmenu/info")
    suspend fun appMenuInfo(@Field("user_id") userId: String): AppMenuInfo

    /**
     * The only call here without user_id. The Completable reports success or an error and yields
     * no body.
     */
    @FormUrlEncoded
    @POST("referrer/save")
    fun saveReferrer(@Field("referrer") referrer: String): Completable

    /**
     * Returns Unit, so no reply data is read. A non-2xx status still throws HttpException.
     */
    @FormUrlEncoded
    @POST("user/regist_adid")
    suspend fun registerAdid(
        @Field("user_id") userId: String,
        @Field("adid") adid: String,
        @Field("gps_adid") gpsId: String,
        @Field("android_id") androidId: String
    )
}
