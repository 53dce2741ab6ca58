/*
 * One page of ingredients under "data"; total_page is nullable, so a response without that key
 * still decodes.
 */
package com.telletia.android.infra.api.response.meal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.telletia.android.domain.model.Ingredient

@JsonClass(generateAdapter = true)
data class IngredientListResponse(
    @Json(name = "total_page") val total_page: Int?,
    @Json(name = "data") val data: List<Ingredient>
)
