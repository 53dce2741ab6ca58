/*
 * Declares the Retrofit endpoint that uploads image data as a multipart body and completes without
 * a response body.
 */
package com.telletia.android.image.data.api

import io.reactivex.Completable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ImageApiService {

    @POST("image/analysis/send")
    fun postImage(@Body imageData: MultipartBody): Completable
}
