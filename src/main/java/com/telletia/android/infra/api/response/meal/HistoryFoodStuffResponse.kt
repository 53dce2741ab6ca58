/*
 * Wraps the list found under the response's "data" key; each element decodes as
 * HistoryFoodStuffApiResponse.
 */
package com.telletia.android.infra.api.response.meal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryFoodStuffResponse(
    @Json(name = "data") val data: List<HistoryFoodStuffApiResponse>
)
