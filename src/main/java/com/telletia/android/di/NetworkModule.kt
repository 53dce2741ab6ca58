/*
 * Builds the network stack in three steps that callers chain in order. First,
 * HttpClient().generateClient makes an OkHttp client. Next, HttpClient().createRetrofit wraps that
 * client in a Retrofit instance. Finally, retrofit.create makes a service interface from that
 * Retrofit. Nothing is cached, so each provide call builds a fresh HttpClient helper and a fresh
 * client, Retrofit or service proxy. The Multi and Log variants differ only in the boolean flags
 * passed to HttpClient, and provideMultiRetrofit passes the same arguments as provideRetrofit, so
 * any difference between those two comes from the client handed in. The service methods are open
 * for subclasses to replace, while the client and Retrofit builders are final.
 */
package com.telletia.android.di

import android.content.Context

import com.telletia.android.anthropometric.data.api.AnthropometricApiService
import com.telletia.android.api.HttpClient
import com.telletia.android.challenge.data.api.ChallengeApiService
import com.telletia.android.chat.data.api.ChatApiService
import com.telletia.android.chat.data.api.ChatMulApiService
import com.telletia.android.goal.data.api.DietApiService
import com.telletia.android.image.data.api.ImageApiService
import com.telletia.android.infra.api.BarcodeApiService
import com.telletia.android.infra.api.BillingApiService
import com.telletia.android.infra.api.HelpApiService
import com.telletia.android.infra.api.LogApiService
import com.telletia.android.infra.api.MealApiService
import com.telletia.android.infra.api.MealApiWithFileService
import com.telletia.android.infra.api.MeasurementApiService
import com.telletia.android.infra.api.MemoApiService
import com.telletia.android.infra.api.OcrService
import com.telletia.android.infra.api.OtherApiService
import com.telletia.android.infra.api.ProfileApiService
import com.telletia.android.infra.api.SnsShareService
import com.telletia.android.infra.api.UserApiService
import com.telletia.android.infra.api.WidgetApiService
import com.telletia.android.log.data.api.LogOnlyApiService
import com.telletia.android.term.data.api.TermApiService

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * 네트워크_모듈
 */
open class NetworkModule {
    /**
     * 싱글턴 인스턴스
     */
    companion object {
        /**
         * Makes the companion expose instance to Java callers as a static getInstance(), alongside
         * the Kotlin access NetworkModule.instance. The object is built once when the companion is
         * initialized and shared after that. The constructor stays public and the class is open,
         * though, so other instances or subclasses can still exist. Sharing this one instance does
         * not make any provide call return a cached value.
         */
        @JvmStatic
        val instance = NetworkModule()
    }

    /**
     * provideOkHttpClient [OkHttpClient]
     *
     * @param context : 컨텍스트
     */
    fun provideOkHttpClient(context: Context): OkHttpClient =
        HttpClient().generateClient(context, false)

    /**
     * provideMultiOkHttpClient [OkHttpClient]
     *
     * @param context : 컨텍스트
     */
    fun provideMultiOkHttpClient(context: Context): OkHttpClient =
        HttpClient().generateClient(context, true)

    /**
     * provideLogOkHttpClient [OkHttpClient]
     *
     * @param context : 컨텍스트
     */
    fun provideLogOkHttpClient(context: Context): OkHttpClient =
        HttpClient().generateClient(context, false, true)


    /**
     * provideRetrofit [Retrofit]
     *
     * @param okHttpClient : OkHttp Client
     */
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        HttpClient().createRetrofit(okHttpClient)

    /**
     * provideLogRetrofit [Retrofit]
     *
     * @param okHttpClient : OkHttp Client
     */
    fun provideLogRetrofit(okHttpClient: OkHttpClient): Retrofit =
        HttpClient().createRetrofit(okHttpClient, true)

    /**
     * provideMultiRetrofit [Retrofit]
     *
     * @param okHttpClient : OkHttp Client
     */
    fun provideMultiRetrofit(okHttpClient: OkHttpClient): Retrofit =
        HttpClient().createRetrofit(okHttpClient)

    /**
     * provideUserApi [UserApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideUserApi(retrofit: Retrofit): UserApiService = retrofit.create(UserApiService::class.java)

    /**
     * provideTermApi [TermApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideTermApi(retrofit: Retrofit): TermApiService = retrofit.create(TermApiService::class.java)

    /**
     * provideProfileApiService [ProfileApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideProfileApiService(retrofit: Retrofit): ProfileApiService =
        retrofit.create(ProfileApiService::class.java)

    /**
     * provideWidgetApiService [WidgetApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideWidgetApiService(retrofit: Retrofit): WidgetApiService =
        retrofit.create(WidgetApiService::class.java)

    /**
     * provideDietApi [DietApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideDietApi(retrofit: Retrofit): DietApiService = retrofit.create(DietApiService::class.java)

    /**
     * provideChatApi [ChatApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideChatApi(retrofit: Retrofit): ChatApiService = retrofit.create(ChatApiService::class.java)

    /**
     * provideMealApi [MealApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideMealApi(retrofit: Retrofit): MealApiService = retrofit.create(MealApiService::class.java)

    /**
     * provideAnthropometricApi [AnthropometricApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideAnthropometricApi(retrofit: Retrofit): AnthropometricApiService =
        retrofit.create(AnthropometricApiService::class.java)

    /**
     * provideMealApiWithFile [MealApiWithFileService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideMealApiWithFile(retrofit: Retrofit): MealApiWithFileService =
        retrofit.create(MealApiWithFileService::class.java)

    /**
     * provideChallengeApi [ChallengeApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideChallengeApi(retrofit: Retrofit): ChallengeApiService =
        retrofit.create(ChallengeApiService::class.java)

    /**
     * provideBillingApi [BillingApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideBillingApi(retrofit: Retrofit): BillingApiService = retrofit.create(BillingApiService::class.java)

    /**
     * provideMultiChatApi [ChatMulApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideMultiChatApi(retrofit: Retrofit): ChatMulApiService =
        retrofit.create(ChatMulApiService::class.java)

    /**
     * provideMultiImageApi [ImageApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideMultiImageApi(retrofit: Retrofit): ImageApiService =
        retrofit.create(ImageApiService::class.java)

    /**
     * provideLogOnlyApi [LogOnlyApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideLogOnlyApi(retrofit: Retrofit): LogOnlyApiService =
        retrofit.create(LogOnlyApiService::class.java)

    /**
     * provideMemoApiService [MemoApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideMemoApiService(retrofit: Retrofit): MemoApiService =
        retrofit.create(MemoApiService::class.java)

    /**
     * provideMeasurementApi [MeasurementApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideMeasurementApi(retrofit: Retrofit): MeasurementApiService =
        retrofit.create(MeasurementApiService::class.java)

    /**
     * provideLogApi [LogApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideLogApi(retrofit: Retrofit): LogApiService = retrofit.create(LogApiService::class.java)

    /**
     * provideHelpApi [HelpApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideHelpApi(retrofit: Retrofit): HelpApiService = retrofit.create(HelpApiService::class.java)

    /**
     * provideOcrApi [OcrService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideOcrApi(retrofit: Retrofit): OcrService = retrofit.create(OcrService::class.java)

    /**
     * provideOtherApi [OtherApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideOtherApi(retrofit: Retrofit): OtherApiService = retrofit.create(OtherApiService::class.java)

    /**
     * provideSnsShareApi [SnsShareService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideSnsShareApi(retrofit: Retrofit): SnsShareService = retrofit.create(SnsShareService::class.java)

    /**
     * provideBarcodeApi [BarcodeApiService]
     *
     * @param retrofit : Retrofit
     */
    open fun provideBarcodeApi(retrofit: Retrofit): BarcodeApiService =
        retrofit.create(BarcodeApiService::class.java)

}
