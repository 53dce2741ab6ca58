/*
 * Holds one nullable string per meal (breakfast, lunch, dinner, snack), each read from and written
 * to the JSON key of the same name.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExistRecord(
    @Json(name = "breakfast") val breakfast : String?,
    @Json(name = "lunch") val lunch : String?,
    @Json(name = "dinner") val dinner : String?,
    @Json(name = "snack") val snack : String?
)
