/*
 * Forwards the request to SnsShareService unchanged. The caller must read and close the
 * ResponseBody it gets back.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.SnsShareService
import okhttp3.ResponseBody

class SnsShareRepositoryImpl(private val snsShareService: SnsShareService) : SnsShareRepository {

    override suspend fun imageGenerate(userId: String, imageType: String, dateYyyyMmDd: String): ResponseBody {
        return snsShareService.imageGenerate(userId, imageType, dateYyyyMmDd)
    }
}
