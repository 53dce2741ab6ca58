/*
 * When to offer the review dialog, read from init/startup.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key review_date_base maps to reviewDate, and both fields are required.
 */
@JsonClass(generateAdapter = true)
data class ReviewDialogResponse(
    @Json(name = "review_date_base") val reviewDate: String,
    @Json(name = "review_flag") val reviewFlag: Int
)
