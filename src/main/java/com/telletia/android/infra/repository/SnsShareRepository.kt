/*
 * Declares a suspend call that returns a generated share image as a raw ResponseBody.
 */
package com.telletia.android.infra.repository

import okhttp3.ResponseBody

/**
 * シェアの画像生成で呼び出されるRepository
 */
interface SnsShareRepository {
    suspend fun imageGenerate(userId: String, imageType: String, dateYyyyMmDd: String): ResponseBody
}
