/*
 * Holds the nutrition figures returned by the API, each kept as a nullable string, along with a
 * result, a refreshed access token, a NutritionBasis and an ExistRecord.
 * OneDayNutritionResponseJsonAdapter maps each snake_case JSON key onto these properties.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneDayNutritionResponse(
    @Json(name = "result") val result: String?,
    @Json(name = "refresh_access_token") val refreshAccessToken: String?,
    @Json(name = "calorie") val calorie: String?,
    @Json(name = "protein") val protein: String?,
    @Json(name = "lipid") val lipid: String?,
    @Json(name = "carbohydrate") val carbohydrate: String?,
    @Json(name = "salt_amount") val saltAmount: String?,
    @Json(name = "available_carbohydrate") val availableCarbohydrate: String?,
    @Json(name = "fiber") val fiber: String?,
    @Json(name = "basis") val basis: NutritionBasis?,
    @Json(name = "exist_record") val existRecord: ExistRecord?
) {

}
