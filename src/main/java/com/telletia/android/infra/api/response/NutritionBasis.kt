/*
 * Nutrition values read from JSON, each kept as a nullable string under its snake_case key, so any
 * of the seven may be missing or null without failing the parse.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NutritionBasis(
  @Json(name = "calorie")
  val calorie: String?,
  @Json(name = "protein")
  val protein: String?,
  @Json(name = "lipid")
  val lipid: String?,
  @Json(name = "carbohydrate")
  val carbohydrate: String?,
  @Json(name = "salt_amount")
  val saltAmount: String?,
  @Json(name = "available_carbohydrate")
  val availableCarbohydrate: String?,
  @Json(name = "fiber")
  val fiber: String?
)
